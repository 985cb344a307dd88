/*
 * Binds the fragment_contacts_list layout: a RelativeLayout root holding an add button, a
 * RecyclerView and a ProgressWheel from the materialishprogress library. inflate builds the tree
 * and bind finds the three children by id. bind throws with the resource name of the first one
 * absent. No field duplicates the root.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;

public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddContact;

  @NonNull
  public final RecyclerView listContacts;

  @NonNull
  public final ProgressWheel progressWheel;

  private FragmentContactsListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddContact, @NonNull RecyclerView listContacts,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.listContacts = listContacts;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout as the returned view. parent only contributes
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming that view. Only the first missing one, in the
    // order button, list, wheel, is reported.
    missingId: {
      id = R.id.btnAddContact;
      Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      // The layout ids are list_contacts and progress_wheel, while the field names are camel case.
      // Renaming an id in the layout changes the R.id name used here.
      id = R.id.list_contacts;
      RecyclerView listContacts = ViewBindings.findChildViewById(rootView, id);
      if (listContacts == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentContactsListBinding((RelativeLayout) rootView, btnAddContact, listContacts,
          progressWheel);
    }
    // Resolves the id to its full resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
