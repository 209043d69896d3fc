/*
 * Holds one shared text message as LiveData; postMessage uses setValue, so it must be called on
 * the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {
    public MutableLiveData<String> message = new MutableLiveData<>();

    public void postMessage(String text) {
        message.setValue(text);
    }
}
