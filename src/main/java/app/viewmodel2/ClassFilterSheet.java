package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zentadex.model.ClassFilterSelectModel;
import com.zentadex.model.classFilterModel.ClassCategoryList;
import com.zentadex.model.classFilterModel.ClassLevelList;
import com.zentadex.model.classFilterModel.FacilityModel;
import com.zentadex.model.classFilterModel.StaffList;
import com.zentadex.motivationgym.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.EventRelay;

/**
 * The choice sheet of ClassFilterActivity: "All" and then the categories, levels, instructors or
 * facilities handed in as "data" ("from" names which). A tap sends the name and id on EventRelay
 * as a ClassFilterSelectModel ("All" with id -1) and closes; "selectedItem" is shown ticked.
 */
public class ClassFilterSheet extends BottomSheetDialogFragment {

    private final List<ClassFilterSelectModel> choices = new ArrayList<>();
    private String selectedItem = "All";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choices.add(new ClassFilterSelectModel("All", -1));
        Bundle args = getArguments();
        if (args == null) return;
        if (args.getSerializable("selectedItem") != null) selectedItem = (String) args.getSerializable("selectedItem");
        Serializable data = args.getSerializable("data");
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                if (item instanceof ClassCategoryList) {
                    choices.add(new ClassFilterSelectModel(((ClassCategoryList) item).getClassCategoryName(), ((ClassCategoryList) item).getClassCategoryID()));
                } else if (item instanceof ClassLevelList) {
                    choices.add(new ClassFilterSelectModel(((ClassLevelList) item).getClassLevelName(), ((ClassLevelList) item).getClassLevelID()));
                } else if (item instanceof StaffList) {
                    choices.add(new ClassFilterSelectModel(((StaffList) item).getStaffName(), ((StaffList) item).getStaffID()));
                } else if (item instanceof FacilityModel) {
                    choices.add(new ClassFilterSelectModel(((FacilityModel) item).getFacilityName(), ((FacilityModel) item).getFacilityID()));
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_select_bottom_sheet_view, container, false);
        view.findViewById(R.id.customFilterLayout).setVisibility(View.GONE);
        view.findViewById(R.id.tvSelectAll).setVisibility(View.GONE);
        view.findViewById(R.id.tvDone).setOnClickListener(v -> dismiss());
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new ChoiceAdapter());
        return view;
    }

    private void choose(ClassFilterSelectModel choice) {
        EventRelay.getInstance().emit(choice);
        dismiss();
    }

    private class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final ImageView check;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tvCategory);
                check = view.findViewById(R.id.ivCheck);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_filter_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ClassFilterSelectModel choice = choices.get(position);
            holder.name.setText(choice.getName());
            holder.check.setVisibility(choice.getName() != null && choice.getName().equals(selectedItem) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> choose(choice));
        }

        @Override
        public int getItemCount() {
            return choices.size();
        }
    }
}
