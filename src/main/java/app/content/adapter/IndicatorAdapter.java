package app.content.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bumptech.glide.g_2;

import app.databinding2.TwoViewBinding;

import androidx.databinding.DataBindingUtil;


/**
 * A fixed number of indicator rows. Colors and width left null keep whatever the layout defines.
 */
public final class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The color to use for the active indicator.
     */
    public Integer activeColor = null;

    /**
     * The color to use for the inactive indicators.
     */
    public Integer inactiveColor = null;

    /**
     * The width of the active indicator.
     */
    public Float indicatorWidth = null;

    /**
     * The total number of indicators.
     */
    public final int itemCount;

    /**
     * The currently selected position.
     */
    public int selectedPosition = 0;

    /**
     * The count is fixed for the adapter's lifetime. No setter changes it.
     */
    public IndicatorAdapter(final int itemCount) {

        this.itemCount = itemCount;

    }

    /**
     * Sets the currently selected position and updates the relevant indicators.
     *
     * <p>If the current position is the same as the target position, this
     * method will do nothing. Otherwise, both the current and the target
     * position are notified about the change.</p>
     */
    public void setSelectedPosition(final int position) {

        // Reselecting the current position notifies nothing.
        if (this.selectedPosition == position) return;

        final var oldPosition = this.selectedPosition;

        this.selectedPosition = position;

        // Both rows are rebound: the old one loses the highlight and the new one gains it. The
        // position is not range-checked.
        notifyItemChanged(oldPosition);

        notifyItemChanged(this.selectedPosition);

    }

    @Override
    public int getItemCount() {

        return this.itemCount;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cast the ViewHolder as the correct
        // type for this adapter.
        final var h = (IndicatorViewHolder)holder;

        // Save the adapter to variable for
        // easier access.
        final var adapter = h.adapter;

        final var b = h.binding;

        if (adapter.activeColor != null) {

            // Extract the value out of the
            // optional before setting the
            // indicator color.

            final int color = adapter.activeColor;

            // Activate the color on the indicator.

            b.firstDivider.setBackgroundTintList(

                    ColorStateList.valueOf(

                            ContextCompat.getColor(

                                    b.root.getContext(),

                                    color

                            )

                    )

            );

        }

        if (adapter.inactiveColor != null) {

            final int color = adapter.inactiveColor;

            b.secondDivider.setBackgroundTintList(

                    ColorStateList.valueOf(

                            ContextCompat.getColor(

                                    b.root.getContext(),

                                    color

                            )

                    )

            );

        }

        // The width applies to firstDivider only.
        if (adapter.indicatorWidth != null) {

            final float width = adapter.indicatorWidth;

            b.firstDivider.getLayoutParams().width = g_2.t(

                    width, b.root.getContext()

            );

        }

        // Compares the live adapter position, so only the row equal to selectedPosition takes the
        // first branch. The two branches swap which divider gets each call.
        if (h.getBindingAdapterPosition() == adapter.selectedPosition) {

            final var activeIndicator = b.firstDivider;

            g_2.N0(activeIndicator);

            final var inActiveIndicator = b.secondDivider;

            g_2.Y(inActiveIndicator);

        }

        else {

            final var inActiveIndicator = b.secondDivider;

            g_2.N0(inActiveIndicator);

            final var activeIndicator = b.firstDivider;

            g_2.Y(activeIndicator);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final var inflater = LayoutInflater.from(parent.getContext());

        final int rootIndex = TwoViewBinding.ROOT_INDEX;

        final DataBinderMapperImpl mapper = DataBindingUtil.mapper;

        // attachToParent is false because RecyclerView attaches the row itself.
        final var b = (TwoViewBinding) DataBindingUtil.inflate(

                inflater,

                R.layout.indicator_layout_item,

                parent,

                false,

                null

        );

        return new IndicatorViewHolder(this, b);

    }
}
