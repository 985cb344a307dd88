/*
 * Keeps the MyDocsActivity name as an empty subclass inheriting everything from
 * MyDocumentsActivity.
 */
package renbevio.app.com.renbevio.main.activities.documents;

import renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments.MyDocumentsActivity;

@Deprecated
public class MyDocsActivity extends MyDocumentsActivity {

}
