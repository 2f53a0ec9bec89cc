package dink.eu.dink.helpers;

import android.os.AsyncTask;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Async task to append a line of text to a file: params[0] is the file path, params[1] the text.
 * The file is created when missing.
 */
public class AppendTextToFileAsyncTask extends AsyncTask<String, Void, Boolean> {

    private AppendTextToFileAsyncTaskListener appendTextToFileAsyncTaskListener;

    public AppendTextToFileAsyncTask(AppendTextToFileAsyncTaskListener appendTextToFileAsyncTaskListener) {
        this.appendTextToFileAsyncTaskListener = appendTextToFileAsyncTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try (FileWriter writer = new FileWriter(params[0], true)) {
            writer.write(params[1]);
            writer.write("\n");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (appendTextToFileAsyncTaskListener != null) {
            appendTextToFileAsyncTaskListener.onFinished(success);
        }
    }

    public interface AppendTextToFileAsyncTaskListener {

        public void onFinished(boolean success);
    }
}
