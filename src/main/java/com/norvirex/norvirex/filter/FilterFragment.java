/*
 * Builds a searchable, alphabetically indexed pick list of teams or cities inside FilterActivity,
 * and lets the user tick entries in it. onCreateView reads the filter name and the intent extras,
 * then, after a short delay, starts one loader. The loader reads rows from the local database or
 * from an API call that repeats while the response reports more pages. Each loader turns rows into
 * FilterModel objects in filterDataset, pre-ticking ids found in selectedFilterIds, then hands off
 * to setFilterAdapterData, which sorts, puts ticked rows first and fills the adapter. The search
 * box, the tap handler, getCheckedList and getTeamData all read that same filterDataset.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a FilterActivity that also implements ApplyFilter, and the fragment must be
 * created with a "filterMap" string argument, because onCreateView casts the activity and reads
 * that argument without null checks.
 */
public class FilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;

    /**
     * Created on the first call to setFilterAdapterData, and again for each new view. Later loads
     * refill this same adapter instead of building a new one.
     */
    public FilterAdapter filterAdapter;
    /**
     * Raw list holding FilterModel entries. Each loader appends to it, and setFilterAdapterData
     * reorders it in place. The search filter and the checked-id export read it as the full,
     * unfiltered list.
     */
    public ArrayList filterDataset;
    public boolean loadingData = false;

    public ApplyFilter applyFilter;
    /**
     * Ids chosen earlier, compared by unboxing each element with an int cast, so every element
     * must be an Integer. Any other type throws ClassCastException inside the loaders.
     */
    public ArrayList selectedFilterIds = new ArrayList<>();
    public int index = 0;

    /**
     * Owner of the team list, read from the "playerId" intent extra (default 0) and sent to the
     * team API call.
     */
    public int playerId;
    /**
     * Value of the "filterMap" argument. It is compared case-insensitively with string resources
     * to choose between the team list and a city list.
     */
    public String filterName = "";
    /**
     * type is the "type" intent extra that picks the city source. typeText is read only for type
     * "8" and passed to the other-service-provider call.
     */
    public String type, typeText;
    /**
     * Message shown when the list ends up empty. Each loader sets it before its request, so the
     * text matches the last source asked.
     */
    public String strError = "";

    public FilterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context is not an ApplyFilter, the cast fails, only a log line is written,
            // and applyFilter stays null. A later resetAll would then throw NullPointerException.
            applyFilter = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference here means getTeamData and resetAll must not run after detach,
        // because resetAll calls through this field with no null check.
        applyFilter = null;
        super.onDetach();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding must happen before any @BindView field is used below. Otherwise recyclerView and
        // imgClear are still null.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        imgClear.setOnClickListener(this);

        // getArguments() is not null-checked, so creating the fragment without arguments crashes
        // here.
        filterName = getArguments().getString("filterMap");
        // The cast assumes the host is FilterActivity. The value is stored only in index.
        index = ((FilterActivity) getActivity()).getCurrentFragmentPos();
        filterDataset = new ArrayList();
        // The earlier selection replaces the default empty list only when the activity holds at
        // least one id. With none, selectedFilterIds stays the fresh empty list and nothing is
        // pre-ticked.
        if (getActivity() != null && ((FilterActivity) getActivity()).getFilterTeam().size() > 0) {
            selectedFilterIds = ((FilterActivity) getActivity()).getFilterTeam();
        }
        Logger.d("filterName " + filterName);

        // The teams branch is chosen when the argument equals the title_teams string, ignoring
        // case. Otherwise the location branch runs if a "type" extra exists, and every other case
        // falls back to ground cities.
        if (filterName.equalsIgnoreCase(getString(R.string.title_teams))) {
            playerId = getActivity().getIntent().getIntExtra("playerId", 0);
            // Loading is posted with a 400 ms delay on the RecyclerView, so it runs after the view
            // is returned and attached rather than inside onCreateView.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTeamList();
                }
            }, 400);
        } else if (filterName.equalsIgnoreCase(getString(R.string.location)) && getActivity().getIntent().getStringExtra("type") != null) {
            type = getActivity().getIntent().getStringExtra("type");
            Logger.d("TYPE " + type);

            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the fragment has left its activity. Returning
                    // early here avoids the getActivity() calls in the branches below.
                    if (getActivity() == null) {
                        return;
                    }
                    // Type codes map to sources: "0" coaching centres, "5" shops, "4" grounds, "6"
                    // tournaments, "7" live streams, "-1" the local city table, "8" other service
                    // providers. Any other code goes to the services endpoint with the type passed
                    // through.
                    if (type.equalsIgnoreCase("0")) {
                        getCoachingCenterCities(null, null);
                    } else if (type.equalsIgnoreCase("5")) {
                        getShopCities(null, null);
                    } else if (type.equalsIgnoreCase("4")) {
                        getGroundCities(null, null);
                    } else if (type.equalsIgnoreCase("6")) {
                        getTournamentCities(null, null);
                    } else if (type.equalsIgnoreCase("7")) {
                        getLiveStreamProviderCities(null, null);
                    } else if (type.equalsIgnoreCase("-1")) {
                        getEcosystemCities();
                    } else if (type.equalsIgnoreCase("8")) {
                        // typeText has to be set before getOtherServiceProviderCities runs,
                        // because that call sends the field as its last argument.
                        typeText = getActivity().getIntent().getStringExtra("typeText");
                        getOtherServiceProviderCities(null, null);
                    } else
                        getServicesCities(null, null);
                }
            }, 400);
        } else {
            // Without a teams title or a "type" extra, the list falls back to ground cities.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getGroundCities(null, null);
                }
            }, 400);
        }


        return view;
    }

    /**
     * Team list loader: starts a fresh dataset, fills it from the local team table when the viewed
     * player is the signed-in user, and otherwise fetches from the API.
     */
    public void setTeamList() {
        filterDataset = new ArrayList();
        progressBar.setVisibility(View.VISIBLE);

        ArrayList<Team> teamData = new ArrayList<>();
        // Guests, and players other than the current user, skip the database, so teamData stays
        // empty and the API path is taken.
        if (!NorviRex.getApp().isGuestUser() && playerId == NorviRex.getApp().getCurrentUser().getUserId()) {
            teamData = NorviRex.database.getAllMyTeams(playerId, 0);

            for (int i = 0; i < teamData.size(); i++) {
                FilterModel filterModel = new FilterModel();
                filterModel.setId("" + teamData.get(i).getPk_teamID());
                filterModel.setName(teamData.get(i).getName());
                // Team rows always start unticked. selectedFilterIds is not consulted for teams.
                filterModel.setCheck(false);
                filterDataset.add(filterModel);
            }
        }

        // An empty local result, whether skipped or truly empty, falls through to getMyTeams,
        // which sends the API request. Any local rows go straight to the adapter.
        if (teamData.size() == 0) {
            getMyTeams(null, null);
        } else
            setFilterAdapterData();
    }

    /**
     * Fetches the player's teams from the API, appending each page's rows to filterDataset. page
     * and datetime are sent with the request: both null on the first call, then taken from the
     * previous response.
     */
    public final void getMyTeams(final Long page, final Long datetime) {

        progressBar.setVisibility(View.VISIBLE);
        strError = "No teams found";
        ApiCallManager.enqueue("get_teams", NorviRex.apiClient.getPlayerTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "" + playerId, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The error text is hidden first, so a message from an earlier attempt does not
                // stay on screen while results are handled.
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    // If earlier pages already added rows, an error still shows those rows instead
                    // of the "No teams found" message.
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                // The Gson array is converted to a string and re-parsed as an org.json JSONArray,
                // so Team can be built from a JSONObject. A malformed entry stops the loop, and
                // only rows added before it remain.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {

                            Team team = new Team(jsonArray1.getJSONObject(i));

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId("" + team.getPk_teamID());
                            filterModel.setName(team.getName());
                            filterModel.setCheck(false);
                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If the response has another page, the method calls itself with the next page
                // number and datetime. The adapter is filled only after the last page, so it
                // receives every page at once.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getMyTeams(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Orders filterDataset by name, moves ticked entries to the top (also sorted), and either
     * creates the adapter and list setup or refills the existing adapter. It finishes by showing
     * or hiding the empty-state message.
     */
    public final void setFilterAdapterData() {
        progressBar.setVisibility(View.GONE);

        if (getActivity() != null) {
            ArrayList<FilterModel> selectedFilterList = new ArrayList<>();
            // The sort works in place on filterDataset, ignoring case, so the unticked rows that
            // remain keep alphabetical order.
            getSortedList(filterDataset);

            //move selected item first in displayed list
            for (int i = filterDataset.size() - 1; i >= 0; i--) {
                // The scan runs from the end, so removing index i never shifts an entry that has
                // not been visited yet. For example, [Agra, Delhi*, Mumbai*, Pune] collects Mumbai
                // then Delhi and leaves [Agra, Pune].
                if (((FilterModel) filterDataset.get(i)).isCheck()) {
                    selectedFilterList.add((FilterModel) filterDataset.get(i));
                    filterDataset.remove(i);
                }
            }
            // The backward scan collected ticked rows in reverse, so they are sorted again. In the
            // example, [Mumbai, Delhi] becomes [Delhi, Mumbai], and appending the rest gives
            // [Delhi, Mumbai, Agra, Pune].
            getSortedList(selectedFilterList);
            selectedFilterList.addAll(filterDataset);

            // The ordered rows are copied back into the same list object rather than reassigning
            // the field, so code holding filterDataset keeps seeing the current contents.
            filterDataset.clear();
            filterDataset.addAll(selectedFilterList);

            // A new adapter is built on the first call, and also when the RecyclerView has no
            // adapter (for example, a newly inflated view). Later calls only replace the adapter's
            // data.
            if (filterAdapter == null || recyclerView.getAdapter() == null) {
                // The fourth constructor argument is false only when type is "-1", the local city
                // table. It is true for teams, where type is unset, and for every other city
                // source.
                filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterDataset, (Utils.isEmptyString(type) || !type.equalsIgnoreCase("-1")), false);

                recyclerView.setAdapter(filterAdapter);
                recyclerView.setIndexbarHighLightTextColor(R.color.colorAccent);
                recyclerView.setIndexBarHighLightTextVisibility(true);
                recyclerView.setIndexBarTextColor(R.color.grayscale40);
                recyclerView.setIndexBarColor(R.color.grayscale10);

                // The alphabet index bar is hidden when fewer than 40 rows are loaded. With 40 or
                // more, it keeps its default visibility.
                if (filterDataset.size() < 40) {
                    recyclerView.setIndexBarVisibility(false);
                }

                // The listener is added only when the adapter is created, so a refill does not
                // stack a second listener on the same RecyclerView.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Multi-selection toggles the tapped row. Single selection first clears
                        // the tick on every row in filterDataset, including rows hidden by a
                        // search, then ticks the tapped one.
                        if (filterAdapter.hasMultiSelection) {
                            filterAdapter.setCheckItem(position);
                        } else {
                            unCheckAll();
                            filterAdapter.setSingleCheckItem(position);
                        }
                    }
                });

                rtlSearch.setVisibility(View.VISIBLE);
            } else {
                // Refill path: the adapter's data list is emptied and filled with the newly
                // ordered dataset.
                filterAdapter.getData().clear();
                filterAdapter.addData(filterDataset);
            }
        }

        // This check runs even when the activity is gone. An empty dataset shows strError, hides
        // the index bar and removes the search bar.
        if (filterDataset.size() == 0) {
            recyclerView.setIndexBarVisibility(false);
            txt_error.setText(strError);
            txt_error.setVisibility(View.VISIBLE);
            rtlSearch.setVisibility(View.GONE);
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }


    /**
     * Loads cities for the generic services endpoint, filtered by the raw type code. Rows carry an
     * "id" number and a "text" name.
     */
    public final void getServicesCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        // The request is enqueued under the tag "get_services_cities", which onStop cancels.
        ApiCallManager.enqueue("get_services_cities", NorviRex.apiClient.getServicesCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), type), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();
                            // optInt gives 0 when "id" is missing, so such rows get id "0" and can
                            // still match a stored 0.
                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);

                            // A row is pre-ticked when its parsed id equals any stored id. The
                            // loop stops at the first match, so duplicate stored ids make no
                            // difference.
                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Another page triggers a recursive call, and results keep appending to the shared
                // filterDataset. The adapter is filled once no more pages are reported.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getServicesCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Shop cities are parsed exactly like service cities. This request sends no type argument and
     * is tagged "get_shop_cities".
     */
    public final void getShopCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_shop_cities", NorviRex.apiClient.getShopCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        // With no rows gathered, the index bar is hidden along with showing the
                        // "No cities found" message.
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();

                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);


                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }
                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getShopCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Tournament cities. The request is enqueued under the "get_ground_cities" tag, so onStop
     * cancels it with the ground cities call.
     */
    public final void getTournamentCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities", NorviRex.apiClient.getTournamentOrganizerCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);

                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                // Pre-ticking uses the same id comparison as the other city
                                // loaders, so selectedFilterIds must hold Integers here too.
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }

                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getTournamentCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Live stream provider cities, also tagged "get_ground_cities". Parsing, pre-ticking and page
     * handling follow the other city loaders.
     */
    public final void getLiveStreamProviderCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities", NorviRex.apiClient.getLiveStreamProviderCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);

                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }

                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getLiveStreamProviderCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Ground cities. This is the default source when the filter name matches neither teams nor a
     * typed location, and the source for type "4".
     */
    public final void getGroundCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities", NorviRex.apiClient.getGroundCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);

                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }

                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // When pages run out, the accumulated rows go through setFilterAdapterData, which
                // sorts them, puts ticked rows first and shows them.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getGroundCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Coaching centre cities (type "0"), enqueued under "get_services_cities".
     */
    public final void getCoachingCenterCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_services_cities", NorviRex.apiClient.getCoachingCenterCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // If the fragment is no longer added when the response arrives, handling stops
                // before any view or getString access.
                if (!isAdded()) {
                    return;
                }
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);

                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }

                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getCoachingCenterCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Other service provider cities (type "8"). The request sends typeText and is tagged
     * "get_ground_cities".
     */
    public final void getOtherServiceProviderCities(final Long page, final Long datetime) {
        strError = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_ground_cities", NorviRex.apiClient.getOtherServiceProviderCities(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), typeText), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                    progressBar.setVisibility(View.GONE);
                    if (filterDataset.size() > 0) {
                        setFilterAdapterData();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(strError);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);

                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            FilterModel filterModel = new FilterModel();
                            filterModel.setId("" + jsonObject.optInt("id"));
                            filterModel.setName(jsonObject.optString("text"));
                            filterModel.setCheck(false);

                            for (int j = 0; j < selectedFilterIds.size(); j++) {
                                if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                                    filterModel.setCheck(true);
                                    break;
                                }
                            }

                            filterDataset.add(filterModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    Long bPage = baseResponse.getPage().getNextPage();
                    Long datetime = baseResponse.getPage().getDatetime();
                    getOtherServiceProviderCities(bPage, datetime);
                } else {
                    progressBar.setVisibility(View.GONE);
                    setFilterAdapterData();
                }

            }
        });
    }

    /**
     * Builds the list from the local city table with no network call. Cities whose ids are in
     * selectedFilterIds start ticked.
     */
    public final void getEcosystemCities() {
        ArrayList<City> datasetTest = NorviRex.getApp().getDatabase().getCities();
        // With no cities stored, nothing more happens: setFilterAdapterData is not called, so no
        // adapter is created and no empty-state message is set.
        if (datasetTest.size() > 0) {
            for (int i = 0; i < datasetTest.size(); i++) {
                FilterModel filterModel = new FilterModel();
                filterModel.setId("" + datasetTest.get(i).getPkCityId());
                filterModel.setName(datasetTest.get(i).getCityName());
                filterModel.setCheck(false);

                for (int j = 0; j < selectedFilterIds.size(); j++) {
                    if (Integer.parseInt(filterModel.getId()) == (int) selectedFilterIds.get(j)) {
                        filterModel.setCheck(true);
                        break;
                    }
                }
                filterDataset.add(filterModel);
            }
            setFilterAdapterData();
        }
    }

    /**
     * Returns the ticked ids as a comma-separated string, for example "12,7", then asks the host
     * to reset through resetAll. Before the adapter exists, it returns an empty string and does
     * not reset.
     */
    public String getTeamData() {
        if (filterAdapter == null || filterDataset == null) {
            return "";
        } else {
            String selectedTeamIds = getCheckedList();
            resetAll();
            return selectedTeamIds;
        }
    }

    /**
     * Clears every tick and redraws, but only in multi-selection mode. In single-selection mode,
     * or before the adapter exists, nothing changes.
     */
    public void deselectAll() {
        if (filterAdapter != null && filterAdapter.hasMultiSelection) {
            for (int i = 0; i < filterDataset.size(); i++) {
                ((FilterModel) filterDataset.get(i)).setCheck(false);
            }
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears ticks on the full dataset without redrawing. The click handler redraws through
     * setSingleCheckItem right after calling this.
     */
    public final void unCheckAll() {
        for (int i = 0; i < filterDataset.size(); i++) {
            ((FilterModel) filterDataset.get(i)).setCheck(false);
        }
    }

    /**
     * Shows the index bar only when the adapter holds more than 40 rows. A search that leaves
     * exactly 40 matches hides it.
     */
    private void updateRecyclerFastScroll() {
        if (filterAdapter != null && filterAdapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    /**
     * Forwards to the host's reset handler. applyFilter must be set, so this is valid only while
     * the fragment is attached to an ApplyFilter host.
     */
    public void resetAll() {
        applyFilter.onResetClick();
    }

    @Override
    public void onClick(View v) {
        // Only the clear icon is handled. Emptying the text fires the watcher, which restores the
        // full list and disables the icon.
        switch (v.getId()) {
            case R.id.imgToolCross:
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public void onStop() {
        // Cancelling by tag stops responses from reaching this fragment's views after it stops.
        // The tags cover every request this fragment enqueues.
        ApiCallManager.cancelCall("get_teams");
        ApiCallManager.cancelCall("get_ground_cities");
        ApiCallManager.cancelCall("get_services_cities");
        ApiCallManager.cancelCall("get_shop_cities");
        super.onStop();
    }

    /**
     * Joins the ids of ticked rows in current list order, so ticked rows follow the sorted,
     * ticked-first order set by setFilterAdapterData.
     */
    public String getCheckedList() {
        StringBuilder selectedTeamList = new StringBuilder();
        for (int i = 0; i < filterDataset.size(); i++) {
            if (((FilterModel) filterDataset.get(i)).isCheck()) {
                selectedTeamList.append(((FilterModel) filterDataset.get(i)).getId() + "");
                selectedTeamList.append(",");
            }
        }
        // The builder holds only ids and commas, so zero length after trim means no row was
        // ticked.
        if (selectedTeamList.toString().trim().length() == 0) {
            return "";
        } else {
            // Each id is followed by a comma, so the last character is always a trailing comma.
            // For example, "12,7," becomes "12,7".
            selectedTeamList.replace(selectedTeamList.length() - 1, selectedTeamList.length(), "");
            return selectedTeamList.toString();
        }
    }

    /**
     * Sorts the given list in place, ignoring case, and returns that same list. Callers here
     * ignore the return value and rely on the in-place change.
     */
    public ArrayList getSortedList(ArrayList filterDataset) {
        Collections.sort(filterDataset, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel o1, FilterModel o2) {
                // Every entry must be a FilterModel with a non-null name. A null name on the left
                // side of the comparison throws during the sort.
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        return filterDataset;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is attached here rather than in onCreateView, which has already bound
        // edtSearch. Only afterTextChanged does any work.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Searching starts at two non-space characters, and the trimmed text is matched.
                if (edtSearch.getText().toString().trim().length() >= 2 && filterAdapter != null) {
                    // Matches are taken from the full dataset each time, so narrowing or widening
                    // the query never depends on an earlier result.
                    ArrayList filterList = filter(edtSearch.getText().toString().trim());
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    // The adapter shows the match list, which holds the same FilterModel objects
                    // as filterDataset. Ticks made while searching therefore stay on the full
                    // list.
                    filterAdapter.setNewData(filterList);
                    filterAdapter.notifyDataSetChanged();
                    updateRecyclerFastScroll();
                } else if (filterAdapter != null) {
                    // Below two characters, the full dataset is shown again. The clear icon looks
                    // enabled with one character and disabled only when the field is empty or only
                    // spaces.
                    filterAdapter.setNewData(filterDataset);
                    filterAdapter.notifyDataSetChanged();
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });

    }

    /**
     * Keeps rows whose lower-cased name contains the lower-cased query anywhere. For example,
     * "del" matches "New Delhi".
     */
    private ArrayList filter(String filterText) {
        filterText = filterText.toLowerCase();
        ArrayList<FilterModel> filterList = new ArrayList<>();
        // The cast assumes filterDataset holds only FilterModel entries. The loop does not change
        // the list, so the original order carries over to the matches.
        for (FilterModel players : (ArrayList<FilterModel>) filterDataset) {
            if (players.getName().toLowerCase().contains(filterText)) {
                filterList.add(players);
            }
        }
        return filterList;
    }
}
