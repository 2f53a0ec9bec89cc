/*
 * Lists the publications chosen for a microsite. Each row shows a cover, a name, expiry date
 * controls, a delete button and an "is secured" switch. The adapter hands each
 * PublicationInterface to a holder, which renders it and applies the enterprise title color when a
 * session enterprise exists. Expiry and delete clicks go to the optional delegate, while switch
 * taps write the secured flag straight onto the publication. The context used for strings and
 * Glide is captured weakly in onCreateViewHolder, so binding relies on a holder having been
 * created first.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.classes.MicrositePublication;
import dink.eu.dink.helper_classes.SwitchPlus;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.PublicationInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class MicrositePublicationAdapter extends
    RecyclerView.Adapter<MicrositePublicationAdapter.MicrositePublicationItemViewHolder> {

  private ArrayList<PublicationInterface> publicationInterfaces;
  /**
   * Fixed for the whole adapter. When false, the switch is disabled and both it and its label are
   * INVISIBLE in every row.
   */
  private boolean isSecuredSwitchEnabled;
  /**
   * Set from the parent's context each time a holder is created, and read during binding for
   * string lookup and image loading.
   */
  private WeakReference<Context> contextWeakReference;

  public MicrositePublicationDelegate delegate;

  public MicrositePublicationAdapter(ArrayList<PublicationInterface> publicationInterfaces,
                                     boolean isSecuredSwitchEnabled) {
    this.publicationInterfaces = publicationInterfaces;
    this.isSecuredSwitchEnabled = isSecuredSwitchEnabled;
  }

  public void updatePublications(ArrayList<PublicationInterface> publicationInterfaces) {
    this.publicationInterfaces = publicationInterfaces;
    notifyDataSetChanged();
  }

  @Override
  public MicrositePublicationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recyclerview_microsite_publication, parent, false);

    this.contextWeakReference = new WeakReference<>(parent.getContext());

    return new MicrositePublicationItemViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MicrositePublicationItemViewHolder holder, int position) {
    holder.bindPublication(publicationInterfaces.get(position));
  }

  @Override
  public int getItemCount() {
    return publicationInterfaces.size();
  }

  class MicrositePublicationItemViewHolder extends RecyclerView.ViewHolder {

    private PublicationInterface publicationInterface;

    @BindView(R.id.iv_microsite_publication_image) ImageView publicationImageView;
    @BindView(R.id.tv_microsite_publication_name) TextView publicationNameTextView;
    @BindView(R.id.ib_microsite_expiry_date) ImageButton expiryDateImageButton;
    @BindView(R.id.btn_microsite_expiry_date) Button expiryDateButton;
    @BindView(R.id.ib_microsite_delete) ImageButton deleteImageButton;
    @BindView(R.id.tv_microsite_is_secured) TextView isSecuredTextView;
    @BindView(R.id.s_microsite_is_secured) SwitchPlus isSecuredSwitch;


    MicrositePublicationItemViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    void bindPublication(PublicationInterface publicationInterface) {
      this.publicationInterface = publicationInterface;

      // A null name is shown as empty text.
      String publicationName = publicationInterface.getName() != null ? publicationInterface.getName() : "";

      // Microsite entries that reference a publication show the pdf_in string formatted with the
      // entry's name instead of the bare name.
      if (publicationInterface.getInterfaceType().equals("microsite")) {
        MicrositePublication micrositePublication = (MicrositePublication) publicationInterface;
        if (micrositePublication.publicationReference != null) {
          publicationName = contextWeakReference.get().getString(R.string.pdf_in, publicationInterface.getName());
        }
      }

      publicationNameTextView.setText(publicationName);

      // With a date, the button text uses the "dd.MM.yyyy HH:mm" pattern in the device's default
      // time zone. Without one, the image button gets the clock icon.
      Date micrositeExpiryDate = publicationInterface.getMicrositeExpiryDate();

      if (micrositeExpiryDate != null) {
        expiryDateButton.setText(Utility.dateToString(micrositeExpiryDate, "dd.MM.yyyy HH:mm", TimeZone.getDefault()));

        expiryDateButton.setVisibility(View.GONE);
        expiryDateImageButton.setVisibility(View.GONE);
      } else {
        expiryDateImageButton.setImageResource(R.drawable.kiosk_microsite_clock);

        expiryDateButton.setVisibility(View.GONE);
        expiryDateImageButton.setVisibility(View.GONE);
      }

      // Basic publications can force secured sharing. In that case the switch is shown checked and
      // locked, whatever the microsite flag says: a flag of false with forcing true gives checked
      // true and enabled false.
      boolean isForcedSecuredSwitch = false;
      if (publicationInterface.getInterfaceType().equals("basic")) {
        isForcedSecuredSwitch = ((Publication) publicationInterface).realmGet$forceSecuredSharing();
      }

      boolean isSecuredValue = publicationInterface.getMicrositeIsSecured() || isForcedSecuredSwitch;
      isSecuredSwitch.setChecked(isSecuredValue);
      isSecuredSwitch.setEnabled(isSecuredSwitchEnabled && !isForcedSecuredSwitch);
      // The label mirrors the switch's visibility. INVISIBLE keeps the layout space of both.
      isSecuredSwitch.setVisibility(isSecuredSwitchEnabled ? View.VISIBLE : View.INVISIBLE);
      isSecuredTextView.setVisibility(isSecuredSwitch.getVisibility());

      // The signature is the last cover upload date as a string. A new upload changes the cache
      // key and forces a reload, while an unchanged cover can be served from the disk cache.
      Glide.with(contextWeakReference.get())
              .load(publicationInterface.getCoverUrl())
              .signature(new StringSignature(String.valueOf(publicationInterface.getLastCoverUploadDate())))
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(publicationImageView);

      Enterprise enterprise = SessionService.getEnterprise();
      if (enterprise != null) {
        deleteImageButton.setColorFilter(enterprise.getTitleTextUIColor());

        expiryDateButton.setTextColor(enterprise.getTitleTextUIColor());
        expiryDateImageButton.setColorFilter(enterprise.getTitleTextUIColor());

        // The checked track color is the title color at half opacity. The first character of
        // titleTextColor is dropped and "#80" is prefixed, so "#336699" becomes "#80336699". The
        // title color is therefore expected to be a '#'-prefixed hex string.
        isSecuredSwitch.setThumbAndTrackCheckedColor(enterprise.getTitleTextUIColor(), Color.parseColor(String.format("#80%s", enterprise.realmGet$titleTextColor().substring(1))));
      }
    }

    /**
     * Each click handler skips the call when no delegate is set, and passes the holder's current
     * adapter position.
     */
    @OnClick(R.id.ib_microsite_expiry_date) void expiryDateImageButtonClicked(View view) {
      if (delegate != null) {
        delegate.publicationExpiryDateClicked(publicationInterface, getAdapterPosition(), view);
      }
    }

    @OnClick(R.id.btn_microsite_expiry_date) void expiryDateButtonClicked(View view) {
      if (delegate != null) {
        delegate.publicationExpiryDateClicked(publicationInterface, getAdapterPosition(), view);
      }
    }

    @OnClick(R.id.ib_microsite_delete) void deleteButtonClicked(View view) {
      if (delegate != null) {
        delegate.publicationDeleted(publicationInterface, getAdapterPosition(), view);
      }
    }

    /**
     * The switch has already toggled when the click arrives, so isChecked holds the new value.
     * That value is stored on the publication without notifying the delegate.
     */
    @OnClick(R.id.s_microsite_is_secured)
    public void isSecuredSwitchClicked() {
      publicationInterface.setMicrositeIsSecured(isSecuredSwitch.isChecked());
    }
  }

  /**
   * Both callbacks receive the publication, its current position and the view that was clicked.
   */
  public interface MicrositePublicationDelegate {
    void publicationExpiryDateClicked(PublicationInterface publicationInterface, int position, View view);
    void publicationDeleted(PublicationInterface publicationInterface, int position, View view);
  }
}
