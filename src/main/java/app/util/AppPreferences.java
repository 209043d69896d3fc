package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.feature.WidgetRescheduleSetting;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.model.nfc.BranchDoorsModel;
import com.zentadex.model.popup.SavePopUpModel;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;

import java.util.ArrayList;
import java.util.List;

import jc.e_2;
import qc.a_2;

/**
 * Wraps the private "prefs" file. Every setter commits at once through one shared editor.
 */
public class AppPreferences {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	private static AppPreferences instance;
	/**
	 * Each call builds a new instance and replaces the static field.
	 */
	public static AppPreferences init(Context context) {
		instance = new AppPreferences(context);
		return instance;
	}

	private AppPreferences(Context context) {
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}


	public void setFirstTimeLaunch(boolean isFirstTime) {
		editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
		editor.commit();
	}

	public boolean isFirstTimeLaunch() {
		return prefs.getBoolean("IsFirstTimeLaunch", true);
	}

	// Carts are stored as JSON under "<companyId>_<branchId>".
	public void saveCart(List<ShoppingCartModel> data) {
		e_2 jsonSerializer = new e_2();
		// Missing ids default to 0, so the key becomes "0_0".
		int companyId = getInt("company_id", 0);
		int branchId = getInt("branch_id", 0);
		String s = jsonSerializer.r(data);
		editor.putString(companyId + "" + "_" + branchId, s);
		editor.commit();
	}

	public void saveCartForBranch(List<ShoppingCartModel> data ,int companyId,int branchId) {
		e_2 jsonSerializer = new e_2();
		String s = jsonSerializer.r(data);
		editor.putString(companyId + "" + "_" + branchId, s);
		editor.commit();
	}
	public List<ShoppingCartModel> getCartForBranch(int companyId,int branchId) {
		List<ShoppingCartModel> data = new ArrayList<>();
		e_2 jsonSerializer = new e_2();
		// Returns whatever the deserializer gives, with no empty-list fallback as in getCart.
		String json = prefs.getString(companyId + "" + "_" + branchId, "");
		data = jsonSerializer.i(json, new a_2<ArrayList<ShoppingCartModel>>(){}.d());
		return data;
	}
	public void saveExpressCart(List<ShoppingCartModel> data) {
		e_2 jsonSerializer = new e_2();
		String s = jsonSerializer.r(data);
		editor.putString("expresscart", s);
		editor.commit();
	}


	public List<ShoppingCartModel> getCart() {
		List<ShoppingCartModel> data = new ArrayList<>();
		e_2 jsonSerializer = new e_2();
		int companyId = getInt("company_id", 0);
		int branchId = getInt("branch_id", 0);
		String json = prefs.getString(companyId + "" + "_" + branchId, "");
		data = jsonSerializer.i(json, new a_2<ArrayList<ShoppingCartModel>>(){}.d());
		// A null result becomes an empty list, so callers can iterate directly.
		if(data==null)
		{
			data = new ArrayList<>();
		}
		return data;
	}
	public List<ShoppingCartModel> getExpressCart() {
		List<ShoppingCartModel> data = new ArrayList<>();
		e_2 jsonSerializer = new e_2();
		String json = prefs.getString("expresscart", "");
		data = jsonSerializer.i(json, new a_2<ArrayList<ShoppingCartModel>>(){}.d());
		if(data==null)
		{
			data = new ArrayList<>();
		}
		return data;
	}

	public void savePopUp(SavePopUpModel data ,int companyId,int branchId, int productid) {
		e_2 jsonSerializer = new e_2();
		String s = jsonSerializer.r(data);
		// Key layout is company_branch_product_popup, for example "3_7_42_popup".
		editor.putString(companyId + "" + "_" + branchId+"_"+productid+"_popup", s);
		editor.commit();
	}
	public SavePopUpModel getPopUp(int companyId,int branchId, int productid) {
		SavePopUpModel data = new SavePopUpModel();
		e_2 jsonSerializer = new e_2();
		String json = prefs.getString(companyId + "" + "_" + branchId+"_"+productid+"_popup", "");
		data = jsonSerializer.i(json, new a_2<SavePopUpModel>(){}.d());
		if (data == null) {
			data = new SavePopUpModel();
		}
		return data;
	}

	/**
	 * A null setting is ignored, and any stored value stays.
	 */
	public void saveRescheduleSetting(WidgetRescheduleSetting data) {
		if(data!=null) {
			e_2 jsonSerializer = new e_2();
			String s = jsonSerializer.r(data);
			editor.putString("widgetRescheduleSetting", s);
			editor.commit();
		}
	}
	public void saveWaitlistSetting(WidgetWaitlistSetting data) {
		try
		{
			// Nothing is saved when brackets are null. A null data throws here, and the exception
			// is caught and logged.
			if(data.getBranchWorkTimeBrackets()!=null) {
				ArrayList<BranchWorkTimeBrackets> branchWorkTimeBrackets=data.getBranchWorkTimeBrackets()==null?new ArrayList<>():data.getBranchWorkTimeBrackets();
				// "Anytime" is put first, and the list is set back on data, so the caller's object
				// also carries it. Saving the same object again prepends another one.
				branchWorkTimeBrackets.add(0,new BranchWorkTimeBrackets("Anytime"));
				data.setBranchWorkTimeBrackets(branchWorkTimeBrackets);
				e_2 jsonSerializer = new e_2();
				String s = jsonSerializer.r(data);
				editor.putString("widgetWaitlistSetting", s);
				editor.commit();
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public WidgetRescheduleSetting getRescheduleSetting() {
		WidgetRescheduleSetting data = new WidgetRescheduleSetting();
		e_2 jsonSerializer = new e_2();
		String json = prefs.getString("widgetRescheduleSetting", "");
		data = jsonSerializer.i(json, new a_2<WidgetRescheduleSetting>(){}.d());
		if(data==null)
		{
			data =new WidgetRescheduleSetting();
		}
		return data;
	}
	public WidgetWaitlistSetting getWaitlistSetting() {
		WidgetWaitlistSetting data = new WidgetWaitlistSetting();
		e_2 jsonSerializer = new e_2();
		String json = prefs.getString("widgetWaitlistSetting", "");
		data = jsonSerializer.i(json, new a_2<WidgetWaitlistSetting>(){}.d());
		if(data==null)
		{
			data =new WidgetWaitlistSetting();
		}
		return data;
	}

	/**
	 * Removes every key, including carts, settings and the first-launch flag.
	 */
	public void clearAll() {
		editor.clear();
		editor.commit();
	}
	public void removeKey(String key) {
		editor.remove(key);
		editor.commit();
	}
	public void setIntValue(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public void setInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}
	public int getIntValue(String key, int def) {
		return prefs.getInt(key, def);
	}
	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}
	public void setBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}
	public boolean hasKey(String key) {
		return prefs.contains(key);
	}
	public void setString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public List<BranchDoorsModel> getBranchDoorsList() {
		List<BranchDoorsModel> data = new ArrayList<>();
		// An empty list is returned only when the key is absent.
		if (prefs.contains("BranchDoorsList")) {
			String json = prefs.getString("BranchDoorsList", "");
			data =  new e_2().i(json, new a_2<ArrayList<BranchDoorsModel>>(){}.d());
		}
		return data;
	}

}
