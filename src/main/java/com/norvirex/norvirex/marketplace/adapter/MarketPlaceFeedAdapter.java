/*
 * Binds a mixed marketplace list whose rows are posts, a start-selling card or a featured-brands
 * strip, each type with its own layout. Button taps on posts and on the start-selling card go back
 * through the library's item-child-click mechanism. Brand taps and post views go to the listener
 * instead. Every bind of a post row calls onFeedView, so a row scrolled back into sight reports
 * again.
 */
package com.norvirex.norvirex.marketplace.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel;
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed;
import com.norvirex.norvirex.marketplace.model.Post;
import com.norvirex.norvirex.model.City;

import java.util.List;

/**
 * The marketplace feed grid: posts for sale (title, price, cities, like, share and save), the
 * "start selling" card and the featured shops strip. Each post shown is reported to the screen
 * as viewed.
 */
public class MarketPlaceFeedAdapter extends BaseMultiItemQuickAdapter<MarketPlaceFeed, BaseViewHolder> {

    /** What the hosting screen hears from the feed. */
    public interface MarketPlaceItemClickListener {
        /**
         * Called from convert each time a post row is bound, with the type "NEWS_FEED_VIEW".
         */
        void onFeedView(String id, String type, MarketPlaceFeed item);

        void onFeaturedBrandClick(MarketBrandDataModel marketBrandDataModel);
    }

    private final MarketPlaceItemClickListener listener;
    /** The search results show no "start selling" card actions beyond the post's own. */
    private boolean isSearch;

    public MarketPlaceFeedAdapter(MarketPlaceItemClickListener listener, List<MarketPlaceFeed> data) {
        super(data);
        this.listener = listener;
        // Each item's getItemType picks the layout registered here and the branch taken in
        // convert.
        addItemType(MarketPlaceFeed.TYPE_POST, R.layout.raw_market_place_post);
        addItemType(MarketPlaceFeed.TYPE_START_SELLING, R.layout.raw_market_place_start_selling);
        addItemType(MarketPlaceFeed.TYPE_FEATURES_BRAND, R.layout.raw_market_place_featured_brands);
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    @Override
    public long getItemId(int position) {
        // An item's id is simply its position in the list.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketPlaceFeed item) {
        switch (item.getItemType()) {
            case MarketPlaceFeed.TYPE_POST:
                // A feed item without post data shows an empty title and price and no cities.
                Post post = item.getMarketPlaceData();
                holder.setText(R.id.tvTitle, post == null ? "" : post.getTitle());
                holder.setText(R.id.tvPrice, post == null || post.getPrice() == null ? "" : post.getPrice());
                List<City> cities = post == null ? null : post.getCities();
                int count = cities == null ? 0 : cities.size();
                // Shows the first city plus a count of the rest. Example: three cities give the
                // first name followed by market_more_cities with 2, one city gives its name alone,
                // and none give an empty text.
                holder.setText(R.id.tvCity, count == 0 ? "" : cities.get(0).getCityName()
                        + (count > 1 ? mContext.getString(R.string.market_more_cities, count - 1) : ""));
                holder.setText(R.id.rvCities, allCities(cities));
                // The short city line and the full list are never shown together, and
                // getShowAllCities picks which one appears.
                holder.setGone(R.id.cvCity, !item.getShowAllCities());
                holder.setGone(R.id.rvCities, item.getShowAllCities());
                holder.setText(R.id.tvLike, item.getIsLike() == 1 ? R.string.liked : R.string.like);
                // totalLikes serves as both the plural quantity and the number shown.
                holder.setText(R.id.tvLikes, mContext.getResources().getQuantityString(R.plurals.market_likes, item.getTotalLikes(), item.getTotalLikes()));
                holder.setImageResource(R.id.imgBookMark, item.getIsBookmark() == 1 ? R.drawable.ic_bookmark_fill : R.drawable.ic_bookmark_empty);
                holder.setGone(R.id.rtlSavedCollection, item.isViewSavedCollection());
                // Registering these children routes their taps to the adapter's child-click
                // listener instead of the row click.
                holder.addOnClickListener(R.id.layLike, R.id.layShare, R.id.layLikes, R.id.imgBookMark, R.id.cvCity, R.id.rvCities, R.id.rtlSavedCollection);
                listener.onFeedView(item.getId(), "NEWS_FEED_VIEW", item);
                break;
            case MarketPlaceFeed.TYPE_START_SELLING:
                holder.setText(R.id.tvCardTitle, item.getCardTitle());
                holder.addOnClickListener(R.id.tvPost, R.id.tvYou, R.id.tvChangeLocation, R.id.tvWhatsInMarketPlace);
                break;
            case MarketPlaceFeed.TYPE_FEATURES_BRAND:
                holder.setText(R.id.tvCardTitle, item.getCardTitle());
                ViewGroup brands = holder.getView(R.id.layBrands);
                // The strip is rebuilt on every bind, so a recycled row keeps no brands from its
                // last item. A null list leaves it empty.
                brands.removeAllViews();
                if (item.getMarketBrandList() != null) {
                    for (MarketBrandDataModel brand : item.getMarketBrandList()) {
                        TextView name = (TextView) LayoutInflater.from(mContext).inflate(R.layout.raw_market_brand, brands, false);
                        name.setText(brand.getMarketplaceBrandName());
                        name.setOnClickListener(v -> listener.onFeaturedBrandClick(brand));
                        brands.addView(name);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts ", " before every name but the first, so [A, B] gives "A, B", and a null or empty list
     * gives an empty string.
     */
    private static String allCities(List<City> cities) {
        StringBuilder names = new StringBuilder();
        if (cities != null) {
            for (City city : cities) {
                names.append(names.length() == 0 ? "" : ", ").append(city.getCityName());
            }
        }
        return names.toString();
    }
}
