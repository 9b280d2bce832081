/*
 * Handles the response to an error report upload by deleting the stored file of each log in the
 * list it was built with. Files are removed only when the response has no error and its success
 * flag is true. A JSONException, such as a missing success key, leaves all of them in place.
 */
package app.crash.log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentUtility;

import java.util.ArrayList;

import org.json.JSONException;

public final class ErrorLogUploader implements GraphRequest.Callback {
    public final ArrayList<ErrorLog> logs;

    public ErrorLogUploader(ArrayList<ErrorLog> logs) {
        this.logs = logs;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            if (response.getError() == null && response.getJSONObject().getBoolean("success")) {
                int index = 0;
                while (index < this.logs.size()) {
                    InstrumentUtility.deleteFile(this.logs.get(index).fileName);
                    index++;
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
