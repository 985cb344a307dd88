/*
 * Sorts documents by creation time in milliseconds.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import renbevio.app.com.renbevio.main.activities.documents.Document

// Newest documents first
internal class DocumentCreateDateDescComparator : Comparator<Document> {
    /**
     * The arguments are swapped, so larger timestamps sort first and equal ones compare as 0.
     */
    override fun compare(first: Document, second: Document) =
        compareValues(second.createDateInMs, first.createDateInMs)
}
