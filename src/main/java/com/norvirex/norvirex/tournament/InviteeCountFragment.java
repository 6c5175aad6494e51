/*
 * Shows a dialog with the invite count and campaign detail that openInviteCountDialog passes under
 * "extra_count_invite" and "campaign_detail". A positive count gets a success title, and a message
 * that highlights both the count text and the detail. Otherwise, a different title and message
 * highlight only the detail. Both buttons just dismiss the dialog, and show commits the add even
 * after state has been saved.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class InviteeCountFragment extends DialogFragment {
    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    public int count;
    public String detail;

    public InviteeCountFragment() {}
    public static InviteeCountFragment newInstance() {
        InviteeCountFragment fragment = new InviteeCountFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.raw_dialog_invite_count, container);

        // A missing count defaults to 0, which selects the no-invites branch.
        count = getArguments().getInt("extra_count_invite",0);
        detail = getArguments().getString("campaign_detail");
        ButterKnife.bind(this, v);

        tvCount.setText(Utils.getTwoDigit(count));
        if (count>0) {
            tvTitle.setText(getString(R.string.awesome));
           String msg = getString(R.string.invite_msg,Utils.getTwoDigit(count), detail);
           ArrayList list = new ArrayList();
           list.add(Utils.getTwoDigit(count));
            list.add(detail);
           // Utils.getSpanText receives the formatted count and the detail as the parts to
           // highlight.
           tvDetail.setText(Utils.getSpanText(getActivity(), msg, list));
           tvInfo.setText(getString(R.string.invite_info_msg));
        } else {
            tvTitle.setText(getString(R.string.opps));
            String msg = getString(R.string.invite_non_msg, detail);
            // Only the campaign detail is highlighted in the no-invites message.
            tvDetail.setText(Utils.getSpanTextSingle(getActivity(), msg, detail));
            tvInfo.setText(getString(R.string.invite_info_msg1));
        }

        return v;
    }

    @OnClick(R.id.ivClose)
    public void btnClose(View view){
        // The close icon and the done button behave the same way.
        getDialog().dismiss();
    }

    @OnClick(R.id.btnDone)
    public void btnDone(View view){
        getDialog().dismiss();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Allowing state loss lets the dialog be added after the activity has saved its state,
            // but then the add is not kept if that state is restored. Any exception here is only
            // printed.
            ft.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
