/*
 * List row holder for one ranked member: it keeps the member, binds the row view as a
 * ProfileHeaderBinding, and builds a map from selected rank numbers to badge drawables.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.RankedMember;

import java.util.Map;

import app.databinding2.ProfileHeaderBinding;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RankViewHolder extends RecyclerView.ViewHolder {
    public final ProfileHeaderBinding binding;
    public final Map rankIcons;
    public final RankedMember member;

    public RankViewHolder(View view, RankedMember member) {
        super(view);
        this.member = member;
        Integer rankOne = 1;
        Integer iconOne = R.drawable.first_rank;
        
        Pair pairOne = new Pair(rankOne, iconOne);
        Integer rankTwo = 2;
        Integer iconTwo = R.drawable.second_rank;

        Pair pairTwo = new Pair(rankTwo, iconTwo);
        Integer rankThree = 3;
        Integer iconThree = R.drawable.third_rank;

        Pair pairThree = new Pair(rankThree, iconThree);
        Integer rankFifty = 50;
        Integer iconFifty = R.drawable.fiftieth_rank;

        Pair pairFifty = new Pair(rankFifty, iconFifty);
        Integer rankHundred = 100;
        Integer iconHundred = R.drawable.hundredth_rank;

        
        Pair pairHundred = new Pair(rankHundred, iconHundred);
        Integer rankOneFifty = 150;
        Integer iconOneFifty = R.drawable.one_hundred_fiftieth_rank;

        Pair pairOneFifty = new Pair(rankOneFifty, iconOneFifty);
        Integer rankTwoFifty = 250;
        Integer iconTwoFifty = R.drawable.two_hundred_fiftieth_rank;

        // Only ranks 1, 2, 3, 50, 100, 150 and 250 have entries; a lookup for any other rank, such
        // as 4 or 51, returns null, so a caller needs a fallback. Each holder builds its own copy
        // of the map.
        rankIcons = kotlin.collections.MapsKt.mapOf(
            pairOne, 
            pairTwo, 
            pairThree, 
            pairFifty, 
            pairHundred, 
            pairOneFifty,
            new Pair(rankTwoFifty, iconTwoFifty));
        
        // DataBindingUtil.bind returns null when the view was not inflated from a data-binding
        // layout; the check turns that into an immediate exception, and the cast then requires the
        // row to use the profile header layout.
        ViewDataBinding viewBinding = DataBindingUtil.bind(view);
        Intrinsics.checkNotNull(viewBinding);
        
        binding = (ProfileHeaderBinding) viewBinding;
    }
}
