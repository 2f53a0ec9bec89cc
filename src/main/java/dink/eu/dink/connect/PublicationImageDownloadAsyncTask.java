/*
 * Fills the image cache with cover pictures for a list of publication references on a background
 * thread, using one blocking Glide download per publication, and logs the start and the finish.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class PublicationImageDownloadAsyncTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * The Context is held weakly so that a pending task does not keep it alive; if it has been
     * collected, nothing is downloaded.
     */
    private WeakReference<Context> contextWeakReference;
    private ArrayList<String> publicationReferences;

    public PublicationImageDownloadAsyncTask(final Context context, ArrayList<String> references) {
        contextWeakReference = new WeakReference<>(context);
        // The list is copied, so later changes to the caller's list do not affect the loop.
        publicationReferences = new ArrayList<>(references);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        final Context context = contextWeakReference.get();
        if (context == null)
            return false;

        if (publicationReferences == null || publicationReferences.isEmpty())
            return false;

        Utility.appendLog("Started downloading %d publication images", publicationReferences.size());

        for (String reference : publicationReferences) {
            final Publication publication = PublicationHelper.getPublicationByReference(reference);

            // References with no stored publication are skipped. The signature built from
            // lastCoverUploadDate makes a changed upload date miss the cached entry, so the new
            // cover is fetched.
            if (publication != null) {
                // Update/Download publication cover image
                FutureTarget target = ((DrawableTypeRequest) Glide.with(context)
                        .load(publication.realmGet$coverUrl())
                        .signature(new StringSignature(String.valueOf(publication.realmGet$lastCoverUploadDate()))))
                        .downloadOnly(140, 125);

                // get blocks until this cover is cached or fails, so covers download one after
                // another; a failure is printed and the loop goes on.
                try {
                    target.get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean finished) {
        super.onPostExecute(finished);
        // A false result, from a lost context or an empty list, suppresses the finish log.
        if (finished) {
            Utility.appendLog("Finished downloading %d publication images", publicationReferences.size());
        }
    }


}
