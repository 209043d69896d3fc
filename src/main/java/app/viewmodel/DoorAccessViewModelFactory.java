/*
 * Builds DoorAccessViewModel instances for ViewModelProvider, handing each one the context and
 * repository given to the factory.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.DoorAccessRepository;

public class DoorAccessViewModelFactory implements ViewModelProvider.Factory {
    private Context context;
    private DoorAccessRepository repository;

    public DoorAccessViewModelFactory(Context context, DoorAccessRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; every call returns a new DoorAccessViewModel cast to T.
        return (T) new DoorAccessViewModel(context, repository);
    }
}
