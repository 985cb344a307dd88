/*
 * Holds the application, the DocSale and the edited document id, and passes them to a new
 * OrderHeaderVM on every create call, whatever class is asked for. Every view model it creates
 * receives the same DocSale instance.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import renbevio.app.com.renbevio.main.businessLayer.DocSale;

/**
 * Creates the order header view model for the document being edited.
 */
public class OrderHeaderVmFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final DocSale docSale;
    private final String idEditedDoc;

    public OrderHeaderVmFactory(Application application, DocSale docSale, String idEditedDoc) {
        this.application = application;
        this.docSale = docSale;
        this.idEditedDoc = idEditedDoc;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new OrderHeaderVM(application, docSale, idEditedDoc);
    }
}
