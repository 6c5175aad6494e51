/*
 * Shows one filter tab in FilterTournamentInsightsActivity as a list that can be searched and
 * selected. The tab is teams or grounds, chosen by the "filterType" argument. onCreateView reads
 * the tab type and position from the arguments, takes the full list from the host activity into
 * filteredModelList, and builds a FilterAdapter over it. onActivityCreated then wires the search
 * box, which swaps the adapter's data between that full list and a name-matched subset. Selection
 * changes go back to the activity through setActiveTab, so the tab can show whether anything is
 * checked.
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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class FilterTournamentInsightsFragment extends Fragment implements View.OnClickListener {
//------------------------------------------------------------------------------------------------
// FILED CLASS
//------------------------------------------------------------------------------------------------
   @BindView(R.id.recycleFilter)
   IndexFastScrollRecyclerView recyclerView;
   /**
    * Set from the hosting context in onAttach and cleared in onDetach; stays null when the host
    * does not implement ApplyFilter.
    */
   public ApplyFilter            applyFilter;
   @BindView(R.id.viewEmpty)
   View viewEmpty;
   @BindView(R.id.ivImage)
   ImageView ivImage;

   @BindView(R.id.tvTitle)
   TextView tvTitle;

   @BindView(R.id.tvDetail)
   TextView tvDetail;

   @BindView(R.id.edtSearch)
   EditText   edtSearch;
   @BindView(R.id.imgToolCross)
   ImageView  imgClear;
   /**
    * Created only when the tab's list has at least one item and stays null otherwise, which is why
    * deselectAll and the search watcher test it first.
    */
   public FilterAdapter filterAdapter;
   @BindView(R.id.filter_progressBar)
   ProgressBar progressBar;
   @BindView(R.id.txt_filter_error)
   TextView           txt_error;
   /**
    * Holds the full list taken from the host activity in onCreateView. Search results are handed
    * only to the adapter, so this list keeps every item and serves as the source for each new
    * search.
    */
   public ArrayList filteredModelList = new ArrayList();
   public FilterTabType      filterTabType;
   /**
    * Index of this tab in the host, passed back with every setActiveTab call.
    */
   public int position;

//------------------------------------------------------------------------------------------------
// CLASS METHODS
//------------------------------------------------------------------------------------------------

   private void emptyViewVisibility(boolean visible, String text) {
      // When hidden, only the container changes and the text argument is ignored; when shown, the
      // detail line is always hidden.
      if (!visible) {
         viewEmpty.setVisibility(View.GONE);
      } else {
         viewEmpty.setVisibility(View.VISIBLE);
         ivImage.setVisibility(View.VISIBLE);
         ivImage.setImageResource(R.drawable.tournament_match_empty_card);
         tvTitle.setText(text);
         tvDetail.setVisibility(View.GONE);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      try {
         // The cast throws when the host does not implement ApplyFilter; the exception is only
         // logged, so applyFilter stays null.
         applyFilter = (ApplyFilter) context;
      } catch (ClassCastException e) {
         Logger.e("TAG", "must implement ApplyFilter");
      }
   }

   @Override
   public void onDetach() {
      applyFilter = null;
      super.onDetach();
   }

   /**
    * Case-insensitive substring match over the full list held in the field. Every model needs a
    * non-null name.
    */
   private ArrayList filter(String text) {
      //new array list that will hold the filtered data
      String   query;
      // This local result list has the same name as the field; the loop below reads the field
      // through this.
      ArrayList filteredModelList      = new ArrayList();
      //setting up a new string with all letters in lowercase
      query = text.toLowerCase();
      // The raw field is cast, so every element must be a FilterModel.
      for (FilterModel  model : (ArrayList<FilterModel>) this.filteredModelList) {
         final String text1       = model.getName().toLowerCase();
         if (text1.contains(query)) {
            filteredModelList.add(model);
         }
      }

      return filteredModelList;
   }

   /**
    * Unchecks every item in the full list, resets the adapter's selection count to zero, redraws,
    * and tells the host this tab has no active selection. Does nothing while no adapter exists.
    */
   public void deselectAll() {
      if (filterAdapter != null) {
         for (int i = 0; i < filteredModelList.size(); i++) {
            ((FilterModel) filteredModelList.get(i)).setCheck(false);
         }
         filterAdapter.count = 0;
         filterAdapter.notifyDataSetChanged();
         ((FilterTournamentInsightsActivity) getActivity()).setActiveTab(position, false);
      }
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.imgToolCross:
            // Clearing the text fires afterTextChanged, which restores the full list and shows the
            // disabled clear icon.
            edtSearch.setText("");
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {

      super.onActivityCreated(savedInstanceState);

      // Registered after onCreateView, so the search box is already bound and the adapter, if
      // there is one, already exists.
      edtSearch.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void onTextChanged(CharSequence s, int i, int i1, int i2) {

         }

         @Override
         public void afterTextChanged(Editable editable) {
            if (filterAdapter != null) {
               // Text shorter than two characters after trimming does not filter. For example, " a
               // " trims to "a" and the whole list is shown, while "Ab" keeps names containing
               // "ab" in any case.
               if (edtSearch.getText().toString().trim().length() >= 2) {
                  // This local shadows the field; the trimmed text is length-checked and matched.
                  final ArrayList filteredModelList = filter(edtSearch.getText().toString().trim());
                  imgClear.setImageResource(R.drawable.ic_clear_enabled);
                  filterAdapter.setNewData(filteredModelList);
                  filterAdapter.notifyDataSetChanged();
               } else {
                  // Here filteredModelList is the field, so the adapter gets the full list back.
                  filterAdapter.setNewData(filteredModelList);
                  filterAdapter.notifyDataSetChanged();
                  imgClear.setImageResource(R.drawable.ic_clear_enabled);
                  // The clear icon is enabled for any text that is not blank, and disabled only
                  // when the trimmed text is empty.
                  if (edtSearch.getText().toString().trim().length() == 0) {
                     imgClear.setImageResource(R.drawable.ic_clear_disabled);
                  }
               }
            }
         }
      });

   }

   @Override
   public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_filter, container, false);
      ButterKnife.bind(this, view);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

      imgClear.setOnClickListener(this);

      Bundle fragmentArgs = getArguments();
      // The arguments must carry a FilterTabType under "filterType" and an int under "position".
      filterTabType = (FilterTabType) fragmentArgs.getSerializable("filterType");
      position = fragmentArgs.getInt("position");
      filteredModelList = new ArrayList();
      switch (filterTabType) {
         case TEAMS:
            filteredModelList = ((FilterTournamentInsightsActivity) getActivity()).getTeams();
            // An empty list hides the recycler and shows the empty card; the block below is then
            // skipped, so no adapter is created.
            if (filteredModelList.size() == 0) {
               recyclerView.setVisibility(View.GONE);
               emptyViewVisibility(true, "No Teams found");
            }
            break;
         case GROUND:
            filteredModelList = ((FilterTournamentInsightsActivity) getActivity()).getGroundData();
            if (filteredModelList.size() == 0) {
               recyclerView.setVisibility(View.GONE);
               emptyViewVisibility(true, "No Grounds found");
            }
            break;
      }

      // Tab types other than TEAMS and GROUND keep the fresh empty list from above, so they also
      // get no adapter.
      if (filteredModelList.size() > 0) {
         emptyViewVisibility(false, "");
         recyclerView.setVisibility(View.VISIBLE);
         filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filteredModelList, !filterTabType.equals(FilterTabType.GROUND),
                 false);
         recyclerView.setIndexbarHighLightTextColor(R.color.colorAccent);
         recyclerView.setIndexBarHighLightTextVisibility(true);
         recyclerView.setIndexBarTextColor(R.color.grayscale40);
         recyclerView.setIndexBarColor(R.color.grayscale10);
         // The alphabet index bar is hidden for lists of fewer than 25 items and stays visible at
         // 25 or more.
         if (filteredModelList.size() < 25) {
            recyclerView.setIndexBarVisibility(false);
         }
         recyclerView.setAdapter(filterAdapter);
         // tick the item already selected for the status tab
         if (filterTabType.equals(FilterTabType.STATUS)) {
            setCheckedItem();
         }
         recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, final View view, int i) {
               // In multi-select mode a tap toggles the item; otherwise it becomes the single
               // selection. The host is then told whether the checked list is non-empty.
               if (filterAdapter.hasMultiSelection) {
                  filterAdapter.setCheckItem(i);
               } else {
                  filterAdapter.setSingleCheckItem(i);
               }
               ((FilterTournamentInsightsActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
            }
         });
         ((FilterTournamentInsightsActivity) getActivity()).setActiveTab(position, !Utils.isEmptyString(filterAdapter.getCheckedList()));
      }
      return view;
   }

   /**
    * Makes the first item already marked as checked the adapter's single selection and stops
    * there, so any later checked items are ignored; if none is checked, nothing changes. Requires
    * filterAdapter to exist.
    */
   public final void setCheckedItem() {
      for (int i = 0; i < filteredModelList.size(); i++) {
         FilterModel entry = (FilterModel) filteredModelList.get(i);
         if (entry.isCheck()) {
            filterAdapter.setSingleCheckItem(i);
            filterAdapter.notifyDataSetChanged();
            return;
         }
      }
   }
}
