/*
 * Shows an editable list of customer rows, each backed by a mutable map with the keys firstName,
 * lastName and email, plus optional firstNameError, lastNameError and emailError. The adapter
 * hands each map to a view holder. The holder's text watchers write user edits straight back into
 * that same map and report them through the delegate. The delegate also receives remove clicks and
 * supplies the Activity used for the contacts lookup. E-mail suggestions come from the contacts,
 * which are loaded once into emailsList after permission is granted and then shared by every row.
 */
package dink.eu.dink.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.R;
import dink.eu.dink.helper_classes.CustomAutoCompleteTextView;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MicrositeCustomerAdapter extends
    RecyclerView.Adapter<MicrositeCustomerAdapter.MicrositeCustomerItemViewHolder> {

  private List<Map<String, Object>> customersDictList;
  private WeakReference<Context> contextWeakReference;

  public MicrositeCustomerDelegate delegate;
  /**
   * Contact e-mails for autocompletion, shared by all rows. It stays null until the first
   * permitted load, and the holder uses null to decide whether to ask for contacts.
   */
  private ArrayList<String> emailsList;

  public MicrositeCustomerAdapter(List<Map<String, Object>> customersDictList) {
    this.customersDictList = customersDictList;
  }

  /**
   * Replaces the backing list by reference and redraws every row. The holders later edit the very
   * maps held in this list.
   */
  public void updateCustomersDictList(List<Map<String, Object>> customersDictList) {
    this.customersDictList = customersDictList;
    this.notifyDataSetChanged();
  }

  @NonNull
  @Override
  public MicrositeCustomerItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View itemView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.recyclerview_microsite_customer, viewGroup, false);

    this.contextWeakReference = new WeakReference<Context>(viewGroup.getContext());

    return new MicrositeCustomerItemViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull MicrositeCustomerItemViewHolder microsCustomerItemViewHolder,
                               int i) {
    microsCustomerItemViewHolder.bindCustomerDict(customersDictList.get(i));
  }

  @Override
  public int getItemCount() {
    return customersDictList.size();
  }

  class MicrositeCustomerItemViewHolder extends RecyclerView.ViewHolder {

    private Map<String, Object> customerDict;
    private CharSequence firstNameHint;
    private CharSequence lastNameHint;
    private CharSequence emailHint;

    MicrositeCustomerItemViewHolder(@NonNull View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
      // Keeps the layout's original hints so that bindCustomerDict can restore them when a row has
      // no error message, since error text is shown in the hint slot.
      firstNameHint = firstNameEditText.getHint();
      lastNameHint = lastNameEditText.getHint();
      emailHint = emailAutoCompleteTextView.getHint();
    }

    @BindView(R.id.et_microsite_first_name) EditText firstNameEditText;
    @BindView(R.id.et_microsite_last_name) EditText lastNameEditText;
    @BindView(R.id.actv_microsite_mail) CustomAutoCompleteTextView emailAutoCompleteTextView;
    @BindView(R.id.ib_microsite_customer_remove) ImageButton removeButton;

    void bindCustomerDict(Map<String, Object> customerDict) {
      this.customerDict = customerDict;

      // A recycled holder still has its watchers attached; detach them so setText does not
      // write the previous item's values into the new dict.
      firstNameEditText.removeTextChangedListener(textWatcher);
      lastNameEditText.removeTextChangedListener(textWatcher);
      emailAutoCompleteTextView.removeTextChangedListener(emailTextWatcher);

      // The casts expect each value to be a String or null. The watchers later call equals on
      // these values, so firstName, lastName and email must be present in the map.
      firstNameEditText.setText((String) customerDict.get("firstName"));
      firstNameEditText.addTextChangedListener(textWatcher);

      lastNameEditText.setText((String) customerDict.get("lastName"));
      lastNameEditText.addTextChangedListener(textWatcher);

      emailAutoCompleteTextView.setText((String) customerDict.get("email"));
      emailAutoCompleteTextView.addTextChangedListener(emailTextWatcher);

      // An error message replaces the hint, so it is only visible while the field is empty.
      if (customerDict.get("firstNameError") != null) {
        firstNameEditText.setHint((String) customerDict.get("firstNameError"));
      } else {
        firstNameEditText.setHint(firstNameHint);
      }

      if (customerDict.get("lastNameError") != null) {
        lastNameEditText.setHint((String) customerDict.get("lastNameError"));
      } else {
        lastNameEditText.setHint(lastNameHint);
      }

      if (customerDict.get("emailError") != null) {
        emailAutoCompleteTextView.setHint((String) customerDict.get("emailError"));
      } else {
        emailAutoCompleteTextView.setHint(emailHint);
      }

      // The first row cannot be removed. Its button is INVISIBLE rather than GONE, so it keeps its
      // space and the rows stay aligned.
      removeButton.setVisibility(getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);

      Enterprise enterprise = SessionService.getEnterprise();
      if (enterprise != null) {
        removeButton.setColorFilter(enterprise.getTitleTextUIColor());
      }
    }

    /**
     * Reports only the position; the delegate decides how to drop the map and refresh the list.
     */
    @OnClick(R.id.ib_microsite_customer_remove) void removeButtonClicked(View view) {
      delegate.customerDictRemoved(getAdapterPosition());
    }

    /**
     * Both name fields share this watcher, and on any change it compares both fields with the map.
     * For example, typing "A" into an empty first-name field writes firstName = "A", leaves
     * lastName unchanged and calls customerDictTextUpdated once.
     */
    private TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean updated = false;

        if (!customerDict.get("firstName").equals(firstNameEditText.getText().toString())) {
          customerDict.put("firstName", firstNameEditText.getText().toString());
          updated = true;
        }

        if (!customerDict.get("lastName").equals(lastNameEditText.getText().toString())) {
          customerDict.put("lastName", lastNameEditText.getText().toString());
          updated = true;
        }

        if (updated) {
          delegate.customerDictTextUpdated(getAdapterPosition(), customerDict);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };

    private TextWatcher emailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Load contact e-mails for autocompletion the first time the user types.
        if (i2 >= 1) {
          // On the first use in this adapter, the holder asks the Activity for contacts
          // permission. The list and its ArrayAdapter are set only inside the callback, after the
          // permission is granted. The delegate's Activity must be a MainActivity because it is
          // cast here.
          if (emailsList == null) {
            MainActivity mainActivity = (MainActivity) delegate.getActivityFromView();
            if (mainActivity != null) {
              mainActivity.getPermissionToAccessContacts(new MainActivity.PermissionCallback() {
                @Override
                public void permissionGranted() {
                  emailsList = mainActivity.getContacts();
                  emailAutoCompleteTextView.setAdapter(new ArrayAdapter<>(delegate.getActivityFromView(),
                      android.R.layout.simple_list_item_1, emailsList));
                }
              });
            }
          } else if (emailAutoCompleteTextView.getAdapter() == null) {
            emailAutoCompleteTextView.setAdapter(new ArrayAdapter<>(itemView.getContext(),
                android.R.layout.simple_list_item_1, emailsList));
          }
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Writes the e-mail back and notifies the delegate only when the text actually differs
        // from the stored value.
        if (!customerDict.get("email").equals(emailAutoCompleteTextView.getText().toString())) {
          customerDict.put("email", emailAutoCompleteTextView.getText().toString());
          delegate.customerDictTextUpdated(getAdapterPosition(), customerDict);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    };
  }

  /**
   * Callbacks implemented by the screen. Text updates carry the adapter position and the edited
   * map, removals carry only the position, and getActivityFromView supplies the Activity for the
   * contacts permission and suggestion list.
   */
  public interface MicrositeCustomerDelegate {
    void customerDictTextUpdated(int position, Map<String, Object> customerDict);

    void customerDictRemoved(int position);

    Activity getActivityFromView();
  }
}
