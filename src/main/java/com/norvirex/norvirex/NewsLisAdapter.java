/*
 * Binds each NewsFeed.News to one news card row. The check flag picks one of two uses of the same
 * row. With check true, the row shows the news title, HTML description and a share button. With
 * check false, the row shows the tournament title as the heading, the news title as the body, and
 * no share button.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.model.NewsFeed;

import java.util.List;

public class NewsLisAdapter extends BaseQuickAdapter<NewsFeed.News,BaseViewHolder> {
    public Context context;
    public List itemPlayer;
    public int position=-1;
    public boolean check;

    /**
     * r is the row layout resource, and itemPlayer is passed to the base adapter as its data list.
     */
    public NewsLisAdapter(Context context, int r, List itemPlayer,boolean check) {
        super(r,itemPlayer);
        this.itemPlayer = itemPlayer;
        this.context = context;
        this.check = check;
    }
    @Override
    public void convert(BaseViewHolder helper, final NewsFeed.News item) {
        if (check){
            helper.setText(R.id.tvTitle,item.getTitle());
            // Dates in the pattern yyyy-MM-dd'T'HH:mm:ss are shown as the day, the full month name
            // and the year.
            helper.setText(R.id.tvDate, Utils.changeDateformate(item.getDate(),"yyyy-MM-dd'T'HH:mm:ss","dd MMMM, yyyy"));
            // The description is HTML and is shown as styled text.
            helper.setText(R.id.tvDescription, Html.fromHtml(item.getDescription()));
            // Registering imgShare sends its taps to the fragment's onItemChildClick.
            helper.addOnClickListener(R.id.imgShare);


            ImageView imgMedia = helper.getView(R.id.imgMedia);
            // An empty media URL shows a bundled placeholder; otherwise the image is loaded from
            // the URL.
            if (Utils.isEmptyString(item.getMediaUrl())) {
                imgMedia.setImageResource(R.drawable.about);
            } else {
                Utils.setImageFromUrl(context, item.getMediaUrl(), imgMedia, false, false, -1, false, null, "", "news_media/");

            }
            helper.addOnClickListener(R.id.imgShare);
        }else {
            helper.setText(R.id.tvTitle, item.getTournamentNewAppTitle());
            helper.setText(R.id.tvDate, Utils.changeDateformate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy"));
            helper.setText(R.id.tvDescription,  Html.fromHtml(item.getTitle()));
            ((ImageView) helper.getView(R.id.imgShare)).setVisibility(View.GONE);

            ImageView imgMedia = helper.getView(R.id.imgMedia);
            if (Utils.isEmptyString(item.getMediaUrl())) {
                imgMedia.setImageResource(R.drawable.about);
            } else {
                Utils.setImageFromUrl(context, item.getMediaUrl(), imgMedia, false, false, -1, false, null, "", "news_media/");

            }
        }

    }
}
