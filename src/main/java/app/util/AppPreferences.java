/*
 * Wraps one SharedPreferences file named "prefs" behind a shared instance, storing simple values
 * directly and carts, pop-up state and widget settings as Gson JSON strings. getInstance rebuilds
 * the instance when called with a different application context, while init always replaces it.
 * Every write goes through the one editor and is followed by commit, so it is written
 * synchronously. Many methods are extra names that delegate to a few core getters and setters.
 */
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AppPreferences {
	private SharedPreferences prefs;
	/**
	 * One editor is reused for every write; each setter commits right after its change, so nothing
	 * stays pending between calls.
	 */
	private SharedPreferences.Editor editor;

	private static AppPreferences instance;
	/**
	 * Always builds a new instance and drops any earlier one; the constructor resolves the
	 * application context itself.
	 */
	public static AppPreferences init(Context context) {
		instance = new AppPreferences(context);
		return instance;
	}

	/**
	 * The one accessor callers use: the shared instance, made on first use and again when the
	 * application is another one (as between test runs).
	 */
	public static AppPreferences getInstance(Context context) {
		// Falls back to the given context when it has no application context; instances are
		// compared by identity of that context.
		Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.appContext != appContext) {
			instance = new AppPreferences(appContext);
		}
		return instance;
	}

	private final Context appContext;

	private AppPreferences(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// The file is opened through the passed context, while appContext keeps the application
		// context for the comparison in getInstance.
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}


	public void setFirstTimeLaunch(boolean isFirstTime) {
		editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
		editor.commit();
	}

	public boolean isFirstTimeLaunch() {
		// Defaults to true, so a fresh install or a store wiped by clearAll counts as a first
		// launch.
		return prefs.getBoolean("IsFirstTimeLaunch", true);
	}

	// Carts are stored as JSON under "<companyId>_<branchId>".
	public void saveCart(List<ShoppingCartModel> data) {
		Gson jsonSerializer = new Gson();
		// The key comes from the stored company_id and branch_id, 0 when absent; company 12 and
		// branch 3 give "12_3".
		int companyId = getInt("company_id", 0);
		int branchId = getInt("branch_id", 0);
		String s = jsonSerializer.toJson(data);
		editor.putString(companyId + "" + "_" + branchId, s);
		editor.commit();
	}

	public void saveCartForBranch(List<ShoppingCartModel> data ,int companyId,int branchId) {
		Gson jsonSerializer = new Gson();
		String s = jsonSerializer.toJson(data);
		editor.putString(companyId + "" + "_" + branchId, s);
		editor.commit();
	}
	public List<ShoppingCartModel> getCartForBranch(int companyId,int branchId) {
		List<ShoppingCartModel> data = new ArrayList<>();
		Gson jsonSerializer = new Gson();
		// A null result becomes an empty list, as in getCart.
		String json = prefs.getString(companyId + "" + "_" + branchId, "");
		// A missing key yields the "" default, which Gson parses to null.
		data = jsonSerializer.fromJson(json, new TypeToken<ArrayList<ShoppingCartModel>>(){}.getType());
		if(data==null)
		{
			data = new ArrayList<>();
		}
		return data;
	}
	public void saveExpressCart(List<ShoppingCartModel> data) {
		Gson jsonSerializer = new Gson();
		String s = jsonSerializer.toJson(data);
		editor.putString("expresscart", s);
		editor.commit();
	}


	/**
	 * Reads the key saveCart writes, so changing company_id or branch_id between calls switches to
	 * another cart.
	 */
	public List<ShoppingCartModel> getCart() {
		List<ShoppingCartModel> data = new ArrayList<>();
		Gson jsonSerializer = new Gson();
		int companyId = getInt("company_id", 0);
		int branchId = getInt("branch_id", 0);
		String json = prefs.getString(companyId + "" + "_" + branchId, "");
		data = jsonSerializer.fromJson(json, new TypeToken<ArrayList<ShoppingCartModel>>(){}.getType());
		if(data==null)
		{
			data = new ArrayList<>();
		}
		return data;
	}
	public List<ShoppingCartModel> getExpressCart() {
		List<ShoppingCartModel> data = new ArrayList<>();
		Gson jsonSerializer = new Gson();
		String json = prefs.getString("expresscart", "");
		data = jsonSerializer.fromJson(json, new TypeToken<ArrayList<ShoppingCartModel>>(){}.getType());
		if(data==null)
		{
			data = new ArrayList<>();
		}
		return data;
	}

	public void savePopUp(SavePopUpModel data ,int companyId,int branchId, int productid) {
		Gson jsonSerializer = new Gson();
		String s = jsonSerializer.toJson(data);
		// Company 12, branch 3 and product 40 give the key "12_3_40_popup".
		editor.putString(companyId + "" + "_" + branchId+"_"+productid+"_popup", s);
		editor.commit();
	}
	public SavePopUpModel getPopUp(int companyId,int branchId, int productid) {
		SavePopUpModel data = new SavePopUpModel();
		Gson jsonSerializer = new Gson();
		String json = prefs.getString(companyId + "" + "_" + branchId+"_"+productid+"_popup", "");
		data = jsonSerializer.fromJson(json, new TypeToken<SavePopUpModel>(){}.getType());
		// Never returns null: a missing entry gives a new default model.
		if (data == null) {
			data = new SavePopUpModel();
		}
		return data;
	}

	public void saveRescheduleSetting(WidgetRescheduleSetting data) {
		// A null setting is ignored, leaving any stored one in place.
		if(data!=null) {
			Gson jsonSerializer = new Gson();
			String s = jsonSerializer.toJson(data);
			editor.putString("widgetRescheduleSetting", s);
			editor.commit();
		}
	}
	public void saveWaitlistSetting(WidgetWaitlistSetting data) {
		try
		{
			// Only a setting with a bracket list is stored, after an "Anytime" bracket is put
			// first in that list; any exception, including one from a null argument, is printed
			// and nothing is saved.
			if(data.getBranchWorkTimeBrackets()!=null) {
				ArrayList<BranchWorkTimeBrackets> branchWorkTimeBrackets=data.getBranchWorkTimeBrackets()==null?new ArrayList<>():data.getBranchWorkTimeBrackets();
				branchWorkTimeBrackets.add(0,new BranchWorkTimeBrackets("Anytime"));
				data.setBranchWorkTimeBrackets(branchWorkTimeBrackets);
				Gson jsonSerializer = new Gson();
				String s = jsonSerializer.toJson(data);
				editor.putString("widgetWaitlistSetting", s);
				editor.commit();
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public WidgetRescheduleSetting getRescheduleSetting() {
		WidgetRescheduleSetting data = new WidgetRescheduleSetting();
		Gson jsonSerializer = new Gson();
		String json = prefs.getString("widgetRescheduleSetting", "");
		data = jsonSerializer.fromJson(json, new TypeToken<WidgetRescheduleSetting>(){}.getType());
		// Returns a default-constructed setting when nothing is stored, as getWaitlistSetting does
		// below.
		if(data==null)
		{
			data =new WidgetRescheduleSetting();
		}
		return data;
	}
	public WidgetWaitlistSetting getWaitlistSetting() {
		WidgetWaitlistSetting data = new WidgetWaitlistSetting();
		Gson jsonSerializer = new Gson();
		String json = prefs.getString("widgetWaitlistSetting", "");
		data = jsonSerializer.fromJson(json, new TypeToken<WidgetWaitlistSetting>(){}.getType());
		if(data==null)
		{
			data =new WidgetWaitlistSetting();
		}
		return data;
	}

	public void clearAll() {
		// Removes every key, including the first-launch flag; clear below keeps that flag.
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
		// An absent key gives an empty list; otherwise the parsed value is returned without the
		// null check the cart getters use.
		if (prefs.contains("BranchDoorsList")) {
			String json = prefs.getString("BranchDoorsList", "");
			data =  new Gson().fromJson(json, new TypeToken<ArrayList<BranchDoorsModel>>(){}.getType());
		}
		return data;
	}

	// The spellings below are the ones callers use for the methods above.
	public void putString(String key, String value) {
		setString(key, value);
	}

	public void putInt(String key, int value) {
		setInt(key, value);
	}

	public void putNumber(String key, int value) {
		setInt(key, value);
	}

	public void putCount(String key, int value) {
		setInt(key, value);
	}

	public void put(String key, int value) {
		setInt(key, value);
	}

	public void putBoolean(String key, boolean value) {
		setBoolean(key, value);
	}

	public int getIntPreference(String key, int def) {
		return getInt(key, def);
	}

	public int getStoredInt(String key, int def) {
		return getInt(key, def);
	}

	public int readInt(String key, int def) {
		return getInt(key, def);
	}

	public int getInteger(String key, int def) {
		return getInt(key, def);
	}

	public int getIntOrDefault(String key, int def) {
		return getInt(key, def);
	}

	public boolean contains(String key) {
		return hasKey(key);
	}

	public void remove(String key) {
		removeKey(key);
	}

	// Keeps the first-launch flag, as the log-in's clear does, so a logout shows no introduction.
	public void clear() {
		// The flag is read before clearAll wipes it and then written back, so these three calls
		// must stay in this order.
		boolean firstTimeLaunch = isFirstTimeLaunch();
		clearAll();
		setFirstTimeLaunch(firstTimeLaunch);
	}

	/**
	 * The logged-in flag is the "logedin" key that the login screens set.
	 */
	public void setLoggedIn(boolean loggedIn) {
		setBoolean("logedin", loggedIn);
	}

	// The cart of the current company and branch.
	public List<ShoppingCartModel> getCartItems() {
		return getCart();
	}

	public List<ShoppingCartModel> getShoppingCartList() {
		return getCart();
	}

	public List<ShoppingCartModel> getCartList() {
		return getCart();
	}

	public List<ShoppingCartModel> getShoppingCart() {
		return getCart();
	}

	public List<ShoppingCartModel> getSavedCartItems() {
		return getCart();
	}

	public void saveCartItems(List<ShoppingCartModel> data) {
		saveCart(data);
	}

	public void saveShoppingCartList(List<ShoppingCartModel> data) {
		saveCart(data);
	}

	public void saveCartList(List<ShoppingCartModel> data) {
		saveCart(data);
	}

	public void setCartItems(List<ShoppingCartModel> data) {
		saveCart(data);
	}

	public void setSavedCartItems(List<ShoppingCartModel> data) {
		saveCart(data);
	}

	// The express cart, which also holds a membership bought at checkout.
	public List<ShoppingCartModel> getExpressCartItems() {
		return getExpressCart();
	}

	public List<ShoppingCartModel> getMembershipCartList() {
		return getExpressCart();
	}

	public void saveExpressCartItems(List<ShoppingCartModel> data) {
		saveExpressCart(data);
	}

	public void setExpressCartItems(List<ShoppingCartModel> data) {
		saveExpressCart(data);
	}

	public void saveMembershipCartList(List<ShoppingCartModel> data) {
		saveExpressCart(data);
	}

	/**
	 * Extra names for savePopUp and getPopUp, with the same arguments and key.
	 */
	public void setSavePopUpModel(SavePopUpModel data, int companyId, int branchId, int productid) {
		savePopUp(data, companyId, branchId, productid);
	}

	public SavePopUpModel getSavePopUpModel(int companyId, int branchId, int productid) {
		return getPopUp(companyId, branchId, productid);
	}

}
