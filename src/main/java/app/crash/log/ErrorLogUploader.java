package app.crash.log;

import b.d.m;
import b.d.q;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Upload callback: on no error and "success" true, it deletes the file of every log in the list it
 * was given.
 */
public final class ErrorLogUploader implements m.c_2 {
    public final ArrayList logs;

    public ErrorLogUploader(ArrayList arrayList) {
        this.logs = arrayList;
    }

    @Override
    public void a(q response) {
        try {
            if (response.d == null && response.c.getBoolean("success")) {
                int i = 0;
                while (i < this.logs.size()) {
                    e.w.a.n(((ErrorLog) this.logs.get(i)).fileName);
                    i++;
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
