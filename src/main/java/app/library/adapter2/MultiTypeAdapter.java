/*
 * Backs three unrelated RecyclerView lists: a list of registered devices, a looping carousel of
 * book cover URLs, or a menu of share targets. The mode is fixed for the adapter's life by
 * viewType. Each mode keeps its data in items, which is a List in the first two modes and the
 * share callbacks object in the third, so every method switches on viewType before casting it.
 * Device and cover holders are built with a reference to this adapter; the share holder receives
 * the callbacks and compact instead.
 */
package app.library.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import glide.GlideRequests;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bellador.app.R;
import com.bellador.app.model.api.response.user.RegisteredDevice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.book.navigation.FontHelper;
import app.databinding2.HeaderItemBinding;
import app.databinding2.ImageOnlyBinding;
import app.player.ui.TabClickListener;
import app.profile.pagination.ClickActionListener;
import app.reader.databinding.ShareOptionBaseBinding;
import app.reader.layout.ReaderResource;
import app.reader.settings2.ShareTarget;
import app.share.ShareCreationCallbacks;
import app.tasks.CharClass;
import app.ui.reader.OptionViewHolder;
import ui.reviews.ContentSectionHolder;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Mode codes compared against viewType. Any value other than 0 or 1 behaves as share mode,
     * because every switch sends it to the default branch.
     */
    private static final int CONTENT_TYPE = 1;
    private static final int DEVICE_TYPE = 0;
    private static final int SHARE_TYPE = 2;

    /**
     * Holds either a List (device or cover mode) or a ShareCreationCallbacks (share mode),
     * depending on the constructor used, so every use casts it.
     */
    public final Object items;

    /**
     * Set only by the share constructor. In the other modes it stays null, and only the default
     * branches read it.
     */
    public Object shareOptions;

    /**
     * Read by device rows to pick the gray button background instead of the main-colored one, and
     * handed to each share option holder.
     */
    public final boolean compact;

    public final int viewType;

    public MultiTypeAdapter(int viewType, List items, boolean compact) {
        this.viewType = viewType;
        this.items = items;
        this.compact = compact;
    }

    /**
     * Share mode: keeps the callbacks in items and fills shareOptions with the ShareTarget
     * constants whose showInMenu is true, in declaration order.
     */
    public MultiTypeAdapter(ShareCreationCallbacks builder, boolean compact) {
        this.viewType = SHARE_TYPE;
        this.items = builder;
        this.compact = compact;
        this.shareOptions = new ArrayList();
        ShareTarget shareTarget[] = ShareTarget.values();
        ArrayList showInMenuList = new ArrayList();
        for (ShareTarget shareOption : shareTarget) if (shareOption.showInMenu) showInMenuList.add(shareOption);
        ((ArrayList) this.shareOptions).addAll(showInMenuList);
    }

    // Maps a position in the looping cover list back onto the real list
    public final int getRealPosition(int i) {
        // An empty list returns 0 rather than dividing by zero. With 3 covers, adapter position 7
        // gives 7 % 3 = 1, so positions keep cycling through 0, 1 and 2.
        return ((List) this.items).isEmpty() ? 0 : i % ((List) this.items).size();
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case DEVICE_TYPE:
                return ((List) this.items).size();
            case CONTENT_TYPE:
                // With zero or one cover the real size is used, so a single cover does not repeat.
                if (((List) this.items).size() <= 1) {
                    return ((List) this.items).size();
                }
                // More than one cover: near-endless count so the list loops
                return Integer.MAX_VALUE;
            default:
                return ((ArrayList)this.shareOptions).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case DEVICE_TYPE: {
                RegisteredDeviceViewHolder registeredDeviceViewHolder = (RegisteredDeviceViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(registeredDeviceViewHolder, "holder");
                // Items must be RegisteredDevice objects in this mode, and a null entry fails the
                // parameter check.
                RegisteredDevice registeredDevice = (RegisteredDevice) ((List) this.items).get(i);
                Intrinsics.checkNotNullParameter(registeredDevice, "registeredDevice");
                HeaderItemBinding binding = registeredDeviceViewHolder.binding;
                binding.subtitleText.setText(registeredDevice.getDeviceName());
                Long linkDateEpoch = registeredDevice.getLinkDateEpoch();
                String linkDate = registeredDevice.getLinkDate();
                // The epoch milliseconds take priority over the plain date string. When present
                // they are formatted as yyyy-MM-dd in the default locale; otherwise the string is
                // shown unchanged, even if null.
                if (linkDateEpoch != null) {
                    linkDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(linkDateEpoch.longValue()));
                }
                binding.titleText.setText(linkDate);
                // The button's click listener is built with the constant 2, the owning adapter and
                // this device.
                binding.valueText.setOnClickListener(new ClickActionListener(2, registeredDeviceViewHolder.adapter, registeredDevice));
                if (registeredDeviceViewHolder.adapter.compact) {
                    binding.valueText.setBackgroundResource(R.drawable.gray_color_button);
                } else {
                    binding.valueText.setBackgroundResource(R.drawable.main_color_button);
                }
                TextView titleText = binding.subtitleText;
                // The first row is set apart: its button goes through one helper call and both
                // texts use the bold font, while every other row uses the other helper call and
                // the roman font. Both branches set all three, so a recycled row never keeps the
                // wrong style.
                if (i == 0) {
                    com.bumptech.glide.g_2.Y(registeredDeviceViewHolder.binding.valueText);
                    Context context = registeredDeviceViewHolder.itemView.getContext();
                    titleText.setTypeface(FontHelper.loadTypeface(registeredDeviceViewHolder.itemView.getContext().getString(R.string.font_bold), false, context));
                    Context context2 = registeredDeviceViewHolder.itemView.getContext();
                    binding.titleText.setTypeface(FontHelper.loadTypeface(registeredDeviceViewHolder.itemView.getContext().getString(R.string.font_bold), false, context2));
                } else {
                    com.bumptech.glide.g_2.N0(registeredDeviceViewHolder.binding.valueText);
                    Context context3 = registeredDeviceViewHolder.itemView.getContext();
                    titleText.setTypeface(FontHelper.loadTypeface(registeredDeviceViewHolder.itemView.getContext().getString(R.string.font_roman), false, context3));
                    Context context4 = registeredDeviceViewHolder.itemView.getContext();
                    binding.titleText.setTypeface(FontHelper.loadTypeface(registeredDeviceViewHolder.itemView.getContext().getString(R.string.font_roman), false, context4));
                }
                // The last row's divider goes through the same helper as the first row's button,
                // and other rows go through the other helper. Both branches end the bind.
                if (i == ((List) registeredDeviceViewHolder.adapter.items).size() - 1) {
                    View view = registeredDeviceViewHolder.binding.divider;
                    Intrinsics.checkNotNullExpressionValue(view, "bottomLine");
                    com.bumptech.glide.g_2.Y(view);
                    return;
                }
                View view2 = registeredDeviceViewHolder.binding.divider;
                Intrinsics.checkNotNullExpressionValue(view2, "bottomLine");
                com.bumptech.glide.g_2.N0(view2);
                return;
            }
            case CONTENT_TYPE: {
                ContentSectionHolder contentSectionHolder = (ContentSectionHolder) viewHolder;
                Intrinsics.checkNotNullParameter(contentSectionHolder, "holder");
                // The adapter position can be far past the list size, so it is reduced before
                // indexing. The reduced index, not the raw position, goes to the click listener.
                int realPosition = getRealPosition(i);
                String str = (String) ((List) this.items).get(realPosition);
                Intrinsics.checkNotNullParameter(str, "bookCover");
                // Each cover is center-cropped and then given 15dp rounded corners, in that order
                // within the transformation.
                com.bumptech.glide.m_2 requestBuilder = ((GlideRequests) Glide.with(contentSectionHolder.binding.getRoot().getContext())).p(str).G_2(new si.g_2().A(new MultiTransformation(new Transformation[]{new CenterCrop(), new RoundedCorners(CharClass.dpToPx(15))}), true));
                requestBuilder.J(contentSectionHolder.binding.imageView);
                // In compact sections the image height is forced to 240dp, and a layout pass is
                // requested so the new height takes effect.
                if (contentSectionHolder.sectionModel.compact) {
                    contentSectionHolder.binding.imageView.getLayoutParams().height = CharClass.dpToPx(240);
                    contentSectionHolder.binding.imageView.requestLayout();
                }
                contentSectionHolder.binding.imageView.setOnClickListener(new TabClickListener(contentSectionHolder.sectionModel, realPosition, 3));
                return;
            }
            default: {
                OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
                // Position indexes the filtered shareOptions list, not ShareTarget.values(),
                // because hidden targets were left out in the constructor.
                Object obj2 = ((ArrayList) this.shareOptions).get(i);
                Intrinsics.checkNotNullExpressionValue(obj2, "shareOptions[position]");
                ShareTarget shareTarget = (ShareTarget) obj2;
                optionViewHolder.optionBinding = shareTarget;
                ShareOptionBaseBinding shareOptionBaseBinding = optionViewHolder.binding;
                shareOptionBaseBinding.imageView.setImageResource(shareTarget.iconRes);
                TextView titleView = shareOptionBaseBinding.titleView;
                titleView.setText(shareTarget.labelRes);
                // The label turns black only while ReaderResource.searching is set or the holder
                // is enabled; otherwise its color is left as it was.
                if (ReaderResource.searching || optionViewHolder.enabled) {
                    titleView.setTextColor(Color.BLACK);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (this.viewType) {
            // The adapter uses a single view type, so the switch is on the adapter's mode and not
            // on the i argument.
            case DEVICE_TYPE: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.registered_device_rv_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                return new RegisteredDeviceViewHolder(MultiTypeAdapter.this, inflate);
            }
            case CONTENT_TYPE: {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i2 = ImageOnlyBinding.DEFAULT_STATE;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
                // Inflated through DataBindingUtil, so the holder receives a binding instead of a
                // bare view.
                ImageOnlyBinding imageOnlyBinding = (ImageOnlyBinding) DataBindingUtil.inflate(from, R.layout.book_cover_rv_layout, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(imageOnlyBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new ContentSectionHolder(MultiTypeAdapter.this, imageOnlyBinding);
            }
            default: {
                View view = BindingUtils.inflate(viewGroup, R.layout.item_creation_option, viewGroup, false, "from(parent.context).inf\u2026on_option, parent, false)");
                // items is cast to the share callbacks here, which holds only for an adapter made
                // by the share constructor.
                return new OptionViewHolder(view, (ShareCreationCallbacks) MultiTypeAdapter.this.items, MultiTypeAdapter.this.compact);
            }
        }
    }
}
