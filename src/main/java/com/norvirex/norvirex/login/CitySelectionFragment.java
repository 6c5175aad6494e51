/*
 * A dialog that asks for a country and a city, stores both ids in preferences and then resumes the
 * app. Countries come from the local database, and the spinner and the name array share one order.
 * Choosing a country shows that country's cities from the database in the autocomplete field, or
 * first downloads them page by page from the API and stores them. cityId is shared state: it is
 * cleared on each text edit, set when a suggestion is picked, and looked up from the typed text
 * when Done is pressed. countryId scopes every city query.
 */
package com.norvirex.norvirex.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class CitySelectionFragment extends DialogFragment {
    @BindView(R.id.spCountryPicker)
    AppCompatSpinner spCountryPicker;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView atCityTown;

    /**
     * Zero means no city is resolved yet; the Done handler treats it as "look the typed text up".
     */
    public int cityId = 0;
    public String country[];
    /**
     * Null means no dialog is showing. The sync shows one only while this is null, so each page
     * request reuses the same dialog, and it is set back to null on error or when the last page
     * arrives.
     */
    public ProgressDialog progressDialog = null;
    public ArrayList countries;
    /**
     * Stays 0 until the spinner reports a selection, so the adapter built at the end of
     * onViewCreated queries cities with id 0.
     */
    public int countryId;

    public CitySelectionFragment() {
        // Required empty public constructor
    }

    public static CitySelectionFragment newInstance() {
        return new CitySelectionFragment();
    }

    /**
     * Downloads the cities of countryId and inserts them into the local table, calling itself for
     * each further page. The first call passes null page and syncTime; later calls pass the next
     * page and datetime taken from the previous response. The autocomplete adapter is rebuilt only
     * after the last page.
     */
    private void syncCitiesData(final String udid, Long page, Long syncTime) {

        // Shows the progress dialog only if none is showing and the activity is still alive; a
        // failure to show it is swallowed, so the download goes on without it.
        if (progressDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            try {
                progressDialog = Utils.showProgress(getActivity(), getString(R.string.loadin_country_data), false);
            } catch (Exception ex) {
                //
            }
        }
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.getCities(udid, countryId, page, syncTime, 1000),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResp, BaseResponse response) {
                        // On an API error the dialog is closed and paging stops, with no retry,
                        // and the city adapter is not rebuilt.
                        if (errorResp != null) {
                            Utils.hideProgress(progressDialog);
                            progressDialog = null;
                            Logger.d(errorResp.getMessage());
                            return;
                        }

                        Logger.d("Cities", "response: " + response);

                        try {
                            JSONArray jsonArray = response.getJsonArray();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Builds one ContentValues per JSON object and inserts the whole
                                // page in a single batch.
                                ContentValues values[] = new ContentValues[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    City currentCity = new City(jsonArray.getJSONObject(i));
                                    values[i] = currentCity.getContentValue();
                                }
                                NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, values);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The sync counts as finished when the response has no page info or no
                        // next page.
                        if (!response.hasPage() || !response.getPage().hasNextPage()) {
                            //synchronization complete
                            Utils.hideProgress(progressDialog);
                            progressDialog = null;

                            // Rebuilding the adapter also clears the typed text, so the user
                            // starts again with the new city rows.
                            setAdapterForCityTown(atCityTown);
                        } else {
                            syncCitiesData(udid, response.getPage().getNextPage(), response.getPage().getDatetime());
                        }

                    }
                });
    }

    @OnClick(R.id.btnDone)
    public void btnAllBadges(View view) {
        // Empty text stops here with a toast, before any lookup.
        if (Utils.isEmptyString(atCityTown.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_Please_enter_city_town), 1, true);
            return;
        }
        if (cityId == 0) {
            //check for if user has manually inputted data
            cityId = NorviRex.getApp().database.getCityIdFromCity(atCityTown.getText().toString());
            if (cityId == 0) {
                Utils.showToast(getActivity(), getString(R.string.error_Please_enter_valid_city_town), 1, true);
                return;
            }
        }

        saveCityAndResume();

    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        // Closing only dismisses the dialog, and nothing is saved.
        getDialog().dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Makes the dialog window transparent, so only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_city_selection, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the name array in the list's own order, so a spinner position indexes both
        // countries and country.
        countries = NorviRex.getApp().database.getCountries();
        country = new String[countries.size()];
        int j = 0;
        for (Iterator iterator = countries.iterator(); iterator.hasNext(); ) {
            Country countryData = (Country) iterator.next();
            country[j] = countryData.getCountryName();
            j++;
        }

        // With no countries, or once detached, the spinner, the text watcher and the city adapter
        // are all left unset.
        if (countries.size() <= 0 || getActivity() == null) {
            return;
        }

        ArrayAdapter<String> countryArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.raw_autocomplete_city_item, country);
        spCountryPicker.setAdapter(countryArrayAdapter);
        spCountryPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only when the country really changes, so choosing the same country again
                // does not reload the cities or clear the field.
                if (countryId != ((Country) countries.get(position)).getPk_CountryId()) {
                    countryId = ((Country) countries.get(position)).getPk_CountryId();

                    // The cursor is only used to count rows and is closed right after; an empty
                    // result starts the download instead.
                    Cursor citiesCursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
                    if (citiesCursor == null || citiesCursor.getCount() <= 0) {
                        // No city available
                        syncCitiesData(Utils.udid(getActivity()), null, null);
                    } else {
                        setAdapterForCityTown(atCityTown);
                    }
                    if (citiesCursor != null) {
                        citiesCursor.close();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        atCityTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including the programmatic clear in setAdapterForCityTown, drops the
                // resolved id, so a changed name must be resolved again on Done.
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setAdapterForCityTown(atCityTown);
    }

    /**
     * Stores the city and country ids, then hands control to the host. The verification screen
     * resumes as guest; any other host opens the news feed and finishes. The dialog is
     * dismissed in every case.
     */
    public final void saveCityAndResume() {

        // Analytics and keyboard errors are caught, so they never stop the ids from being saved.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("guest_login");
            Utils.hideKeyboard(getActivity(), atCityTown);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseHelper.getInstance(getActivity()).setUserProperty("City", atCityTown.getText().toString());
        // The ids are stored under these preference keys; cityId is non-zero here, because the
        // Done handler checks it first.
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("pref_city_id", cityId);
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("pref_country_id", countryId);

        if (getActivity() instanceof VerificationActivity) {
            ((VerificationActivity) getActivity()).resumeAppAsGuest();
        } else {
            Utils.hideSoftKeyboard(getActivity());
            Intent in = new Intent(getActivity(), NewsFeedActivity.class);
            startActivity(in);
            getActivity().finish();
        }
        getDialog().dismiss();
    }

    /**
     * Rebuilds the city autocomplete for the current countryId. Clearing the text also clears
     * cityId through the watcher, and changeCursor(null) closes the previous adapter's cursor
     * before a new one is opened.
     */
    public final void setAdapterForCityTown(AutoCompleteTextView view) {
        if (getActivity() == null) {
            return;
        }

        view.setText("");
        // A threshold of 1 starts suggestions from the first character typed.
        view.setThreshold(1);//will start working from first character
        if (view.getAdapter() instanceof SimpleCursorAdapter) {
            ((SimpleCursorAdapter) view.getAdapter()).changeCursor(null);
        }
        Cursor citiesCursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
        String[] from = {"cityName"};//columns from which data is retrieved
        //CursorAdapter bundles the data and sends it to the edittext
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, citiesCursor, from, new int[]{android.R.id.text1});
        // Sets what gets written into the field when a suggestion is picked: the row's city name
        // rather than the row's toString.
        adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            public CharSequence convertToString(Cursor cursor) {
                // Get the label for this row.
                int columnIndex = cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME);
                String str = cursor.getString(columnIndex);
                return str;
            }
        });
        // Each filter pass runs a fresh keyword query for the current countryId, and the adapter
        // swaps in the cursor it returns.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                Logger.d("Query has ----" + constraint);
                Cursor citiesCursor = NorviRex.getApp().database.getCitiesCursorByKeyword(constraint.toString(), countryId);
                return citiesCursor;
            }
        });
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideSoftKeyboard(getActivity());

                // getItem() already positions the cursor on the clicked row
                Cursor cursor = (Cursor) adapter.getItem(position);
                if (cursor != null) {
                    // Reads the "_id" column that CursorAdapter needs in any case; this is the id
                    // that the Done handler later saves.
                    cityId = cursor.getInt(cursor.getColumnIndex("_id"));
                }

            }
        });
    }

    /**
     * Commits the add while allowing state loss, so showing the dialog after the host has saved
     * its state does not throw; any other failure is only logged, and the dialog then does not
     * appear.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
