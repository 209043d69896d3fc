package app.api;

import androidx.lifecycle.MutableLiveData;

import com.zentadex.model.StateData;

/**
 * LiveData of a call's outcome: a success with its data or an error, as {@link StateData}.
 */
public class ResultHolder<T> extends MutableLiveData<StateData<T>> {

    public void setSuccess(T data) {
        setValue(new StateData<T>().success(data));
    }

    public void setError(Throwable throwable) {
        setValue(new StateData<T>().error(throwable));
    }
}
