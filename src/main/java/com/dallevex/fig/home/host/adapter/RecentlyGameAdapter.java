/*
 * Binds cloud game records to rows that show a cover image, a name, a play button and a trial
 * badge. Each bind reads the record through ListEx.get with a null default, loads the picture
 * through ImageLoader, and styles the button from iGameStatus. Statuses 1 and 3 get a transparent,
 * unclickable label in 12 sp faded text, and every other status gets the clickable play background
 * in 13 sp text. Taps on the row and on the button go to an optional listener with the bound index
 * and the record. setDatas swaps the whole list and redraws every row.
 */
package com.dallevex.fig.home.host.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil;
import com.dallevex.fig.home.R;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

public class RecentlyGameAdapter extends RecyclerView.Adapter<RecentlyGameAdapter.RecentlyGameHodler> {

    public ArrayList<CloudGameBaseInfo> games;
    public OnRecentlyGameOnClickListener listener;
    public RecentlyGameAdapter(
                               ArrayList<CloudGameBaseInfo> games,
                               OnRecentlyGameOnClickListener listener) {
        this.games = games;
        this.listener = listener;
    }
    public static final class RecentlyGameHodler extends RecyclerView.ViewHolder{
        public SimpleDraweeView image;
        public TextView name;
        public Button action;
        public View trialTips;

        public RecentlyGameHodler(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_recently_game_image);
            name = itemView.findViewById(R.id.item_recently_game_name);
            action = itemView.findViewById(R.id.item_recently_game_action);
            trialTips = itemView.findViewById(R.id.game_trial_tips);
        }

    }

    @NonNull
    @Override
    public RecentlyGameHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecentlyGameHodler(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fig_viewitem_recently_game,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentlyGameHodler recentlyGameHodler, int i) {

        // A null result ends the bind early, so that row keeps whatever a previous bind put in its
        // views.
        CloudGameBaseInfo info = ListEx.get(games,i,null);

        if(info == null){
            return;
        }
        ImageLoader.getInstance().displayImage(info.sMobilePic,recentlyGameHodler.image);
        recentlyGameHodler.name.setText(info.sGameName);

        // The listener gets the index i captured at bind time, and the record is read from games
        // again at tap time, so it can be null if the list has since shrunk.
        recentlyGameHodler.itemView.setOnClickListener(v -> {
            if (listener != null){
                listener.onClickDetail(i,ListEx.get(games,i,null));
            }
        });

        // Set before the setClickable calls below because setOnClickListener makes a view
        // clickable again; in the other order, status 1 and 3 buttons would stay tappable.
        recentlyGameHodler.action.setOnClickListener(v -> {
            if (listener != null){
                listener.onClickGame(i,ListEx.get(games,i,null));
            }
        });

        // For example, status 2 gets the clickable play background, and status 3 gets a
        // transparent background and ignores taps.
        if (info.iGameStatus != 1 && info.iGameStatus != 3){
            recentlyGameHodler.action.setClickable(true);
            recentlyGameHodler.action.setBackgroundResource(R.drawable.fig_start_game_btn_bg);
        }
        else {
            recentlyGameHodler.action.setClickable(false);
            recentlyGameHodler.action.setBackgroundResource(R.color.transparent);
        }

        // Colors are resolved from the top of BaseApp.gStack when one is present, otherwise from
        // the application context; the strings below always come from gContext.
        Context context = BaseApp.gStack.top();
        if (context == null) {
            context = BaseApp.gContext;
        }
        // Uses the same split as the check above: 1 and 3 get the feature and maintain labels, and
        // any other value gets the play label.
        switch (info.iGameStatus){
            case 1:
                recentlyGameHodler.action.setTextColor(context.getResources().getColor(R.color.white_transparent_50));
                recentlyGameHodler.action.setTextSize(12);
                recentlyGameHodler.action.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature));

                break;

            case 3:
                recentlyGameHodler.action.setTextColor(context.getResources().getColor(R.color.white_transparent_50));
                recentlyGameHodler.action.setTextSize(12);
                recentlyGameHodler.action.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain));
                break;

            default:
                recentlyGameHodler.action.setTextColor(context.getResources().getColor(R.color.text_white_or_black_color));
                recentlyGameHodler.action.setTextSize(13);
                recentlyGameHodler.action.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_play));
                break;
        }

        // Set visible or gone on each full bind so a recycled row does not keep the badge of the
        // game it showed before.
        recentlyGameHodler.trialTips.setVisibility(FigGamingParamsUtil.INSTANCE.isTrialGame(info.iTrialType) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setDatas(null) leaves the list with no rows.
        return games == null ? 0 : games.size();
    }

    public void setDatas(ArrayList<CloudGameBaseInfo> games){
        this.games = games;
        // No diff between old and new lists is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the index from bind time and a record read at tap time, which can be
     * null.
     */
    public interface OnRecentlyGameOnClickListener{
        void onClickDetail(int i,CloudGameBaseInfo game);

        void onClickGame(int i,CloudGameBaseInfo game);
    }
}
