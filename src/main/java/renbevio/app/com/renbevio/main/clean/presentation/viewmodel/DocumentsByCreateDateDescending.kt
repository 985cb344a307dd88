/*
 * Comparator that orders documents newest first by comparing createDateInMs with the arguments
 * swapped.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import renbevio.app.com.renbevio.main.activities.documents.Document

class DocumentsByCreateDateDescending : Comparator<Document> {
    override fun compare(o1: Document, o2: Document): Int {
        return compareValues(o2.createDateInMs, o1.createDateInMs)
    }
}
