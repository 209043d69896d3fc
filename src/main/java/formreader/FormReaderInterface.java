package formreader;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bridge a page's script calls with each form's fields as "name=value&name=value&", each
 * name and value URI-encoded; the fields of every call are kept, a later value replacing an
 * earlier one of the same name.
 */
public class FormReaderInterface {

    private final Map<String, String> formData = new LinkedHashMap<>();

    @JavascriptInterface
    public void processFormData(String values) {
        if (values == null) {
            return;
        }
        synchronized (formData) {
            for (String pair : values.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = Uri.decode(equals < 0 ? pair : pair.substring(0, equals));
                String value = equals < 0 ? "" : Uri.decode(pair.substring(equals + 1));
                if (!name.isEmpty()) {
                    formData.put(name, value);
                }
            }
        }
    }

    public Map<String, String> formData() {
        synchronized (formData) {
            return new LinkedHashMap<>(formData);
        }
    }
}
