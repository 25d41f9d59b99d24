/*
 * Backs several unrelated lists with one RecyclerView adapter whose fixed type decides how rows
 * are created, bound and diffed: local books, devices, payments, editable missing-book names,
 * image URLs, contest transactions and their details, and analytics, network and debug rows. Both
 * onCreateViewHolder and onBindViewHolder switch on that type, not on viewType, so each adapter
 * uses one holder class and the two switches must pair holder and type identically. items is
 * untyped and binding casts each element, so its element class must match the type. setItems swaps
 * the list through a DiffUtil patch, and type 5 rows nest a type 6 adapter for their details.
 */
package app.content.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.input.InputTextWatcher;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestTransaction;
import com.bellador.app.model.api.response.contest.ContestTransactionDetails;
import com.bellador.app.model.api.response.subscribe.PaymentDetail;
import com.bellador.app.model.api.response.user.UserDevice;
import com.bellador.app.model.common.MissingBook;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.ZoomableImageView;

import books.AuthorInfo;
import app.billing4.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.callback.FunctionObserver;
import app.contest2.DetailItemHolder;
import app.contest2.TransactionItemHolder;
import app.databinding2.CurrentlyReadingBinding;
import app.databinding2.InputFieldBinding;
import app.databinding2.LabelsBinding;
import app.databinding2.RecyclerSectionBinding;
import app.databinding2.TextOnlyBinding;
import app.databinding2.TextPairBinding;
import app.databinding2.ContestTransactionDetailViewHolderBinding;
import debug.AnalyticsLogItem;
import debug.AnalyticsLogViewHolder;
import debug.DebugClickListener;
import debug.DebugListDiffCallback;
import debug.NetworkLogItem;
import debug.NetworkLogViewHolder;
import app.library.adapter2.DeviceViewHolder;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import app.book.navigation.FontHelper;
import app.ui.viewholder.CurrentReadingViewHolder;
import ui.reviews.ZoomImageViewHolder;
import inflation.BindingUtils;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import app.callbacks3.MultiLambda;
import ui.holder.BookFieldViewHolder;
import app.ui.settings.BindingViewHolder;
import app.reader.databinding.DebuggerCellBase;
import reader.debug.DebugCellHolder;
import reader.debug.DebugRow;
import a0.ComponentHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Which kind of list this adapter shows.
    public final int type;
    /**
     * The element class follows the type: LocalBook for 0, UserDevice for 1, PaymentDetail for 2,
     * MissingBook for 3, String for 4, ContestTransaction for 5, ContestTransactionDetails for 6,
     * AnalyticsLogItem for 7, NetworkLogItem for 8 and DebugRow for any other type. Constructors
     * may hold the caller's own list, while setItems always stores a copy.
     */
    public ArrayList items;

    /**
     * Type 3 list of missing-book inputs that starts with one MissingBook whose name is empty, so
     * a single blank input row shows from the start and getItemCount returns 1.
     */
    public MultiTypeAdapter() {
        this.type = 3;
        this.items = new ArrayList<>();
        this.items.add(new MissingBook(""));
    }

    /**
     * Numbers only books with a non-empty name, so blank rows leave no gap: names "A", "", "B"
     * give "1. A\n2. B\n", and a list of only blank rows gives an empty string. The cast holds
     * only when items contains MissingBook objects, as in type 3.
     */
    public String joinBookNames() {
        StringBuilder names = new StringBuilder("");
        int index = 1;
        for (MissingBook book : (ArrayList<MissingBook>) items) {
            if (book.getName().length() > 0) {
                String itemName = index + ". " + book.getName();
                names.append(itemName);
                names.append("\n");
                index++;
            }
        }
        return names.toString();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to it reach
     * this adapter's items directly.
     */
    public MultiTypeAdapter(int type, ArrayList devices) {
        this.type = type;
        this.items = devices;
        // Types 2 and 4 to 9 keep the given list as is; any other type, including 1, gets a header
        // UserDevice inserted at index 0 of the caller's own list, so that list grows by one and
        // building a second adapter over it adds a second header.
        switch (type) {
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                break;
            default:
                // Device lists start with a header row.
                devices.add(0, new UserDevice("اسم الحساب", "طرق التسجيل", "البريد الإلكتروني", "اسم الجهاز", "تاريخ تسجيل الدخول"));
                break;
        }
    }

    /**
     * Type 0 starts with an empty list; its rows come from the local book store's observable,
     * observed with the fragment as lifecycle owner, and the observer is handed this adapter, the
     * list view and the empty view.
     */
    public MultiTypeAdapter(RecyclerView recyclerView, Fragment fragment, View emptyView) {
        super();
        this.type = 0;
        this.items = new ArrayList<>();
        BelladorDB.localBookStore.observeLocalBooks().observe(fragment, new FunctionObserver(2, new MultiLambda(this, recyclerView, emptyView, 3)));
    }

    /**
     * The incoming list is copied, so later changes by the caller do not reach the adapter. The
     * patch is built before items is replaced, so anything the callback reads from this adapter
     * still sees the old rows. Type 7 passes mode 0 and all others but type 0 mode 1.
     */
    public final void setItems(ArrayList arrayList) {

        // Every branch computes the patch against the current items, then stores the copy, and
        // only then dispatches, so the notify calls reach RecyclerView when getItemCount already
        // reports the new size.
        switch (this.type) {
            case 0:
                // Local books (type 0) are told apart by their book id.
                DiffResult books = DiffUtil.calculateDiff(new ListDiffCallback(arrayList, this.items));
                this.items = new ArrayList(arrayList);
                books.dispatchUpdatesTo(this);
                break;
            case 7:
                DiffResult patch = DiffUtil.calculateDiff(new DebugListDiffCallback(this, arrayList, 0));
                this.items = new ArrayList(arrayList);
                patch.dispatchUpdatesTo(this);
                break;
            default:
                DiffResult patch2 = DiffUtil.calculateDiff(new DebugListDiffCallback(this, arrayList, 1));
                this.items = new ArrayList(arrayList);
                patch2.dispatchUpdatesTo(this);
                break;
        }

    }

    /**
     * Every branch returns the list size, so the count never depends on type; it includes the type
     * 1 header row and the blank starting row from the no-argument constructor.
     */
    @Override
    public int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
        }
        return this.items.size();
    }

    /**
     * The branch is chosen by this.type, and position mostly just picks the element; each branch
     * casts holder to the class onCreateViewHolder creates for the same type, so a mismatch throws
     * ClassCastException. localDirText is reused as scratch text in the type 0 branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CharSequence localDirText = null;
        switch (this.type) {
            case 0:
                // Hides the cover's status view and fills three texts: the local directory, the
                // name from findAvailableFile or an empty string when that file or its name is
                // null, and downloadState passed with "%" to concatWithInt; the seek bar takes
                // downloadState as its progress.
                CurrentReadingViewHolder holder_2 = (CurrentReadingViewHolder) holder;
                holder_2.localBook = (LocalBook) this.items.get(position);
                CurrentlyReadingBinding binding = holder_2.binding;
                binding.coverImage.setBook(holder_2.localBook);
                binding.coverImage.getBi().statusView.setVisibility(View.GONE);
                localDirText = holder_2.localBook.localDir;
                binding.itemCountText.setText(localDirText);
                AuthorInfo authorInfo = holder_2.localBook.findAvailableFile();
                String authorName = (authorInfo == null) ? null : authorInfo.getName();
                localDirText = (authorName == null) ? "" : authorName;
                binding.progressText.setText(localDirText);
                localDirText =  ComponentHelper.concatWithInt("%", holder_2.localBook.downloadState);
                binding.itemNameText.setText(localDirText);
                binding.progressSeekBar.setProgress(holder_2.localBook.downloadState);
                break;
            case 1:
                // Builds two columns. The first is the email and the member name, each added only
                // when non-null and non-empty, with a newline after the email. The second is the
                // device name, or a fixed fallback when it is missing, empty or the literal text
                // "null", followed by a newline and parseEntryDate.
                DeviceViewHolder holder_3 = (DeviceViewHolder) holder;
                    UserDevice device = (UserDevice) this.items.get(position);

                    StringBuilder name = new StringBuilder();
                    StringBuilder loginWay = new StringBuilder();

                    if (!Objects.isNull(device.getMemberEmail()) && device.getMemberEmail().length() != 0) {
                        name.append(device.getMemberEmail());
                        name.append("\n");
                    }

                    if (!Objects.isNull(device.getMemberName()) && device.getMemberName().length() != 0) {
                        name.append(device.getMemberName());
                    }

                    if (!Objects.isNull(device.getDeviceName()) && device.getDeviceName().length() != 0 && !Objects.equals(device.getDeviceName(), "null")) {
                        loginWay.append(device.getDeviceName());
                    } else {
                        loginWay.append("غير معروف");
                    }
                    loginWay.append("\n").append(device.parseEntryDate());

                    LabelsBinding labelsBinding = holder_3.binding;
                    labelsBinding.secondLabel.setText(name);
                    labelsBinding.firstLabel.setText(loginWay);
                    labelsBinding.thirdLabel.setText(device.getLoginString());

                    // Row 0 holds the header the constructor inserts, so only it gets the bold
                    // font; every other row gets the roman font, and this break leaves the switch
                    // before the bold lines.
                    if (position != 0) {
                        labelsBinding.thirdLabel.setTypeface(FontHelper.loadTypeface(holder_3.itemView.getContext().getString(R.string.font_roman), false, holder_3.itemView.getContext()));
                        labelsBinding.secondLabel.setTypeface(FontHelper.loadTypeface(holder_3.itemView.getContext().getString(R.string.font_roman), false, holder_3.itemView.getContext()));
                        labelsBinding.firstLabel.setTypeface(FontHelper.loadTypeface(holder_3.itemView.getContext().getString(R.string.font_roman), false, holder_3.itemView.getContext()));
                        break;
                    }
                    labelsBinding.secondLabel.setTypeface(FontHelper.loadTypeface(holder_3.itemView.getContext().getString(R.string.font_bold), false, holder_3.itemView.getContext()));
                    labelsBinding.firstLabel.setTypeface(FontHelper.loadTypeface(holder_3.itemView.getContext().getString(R.string.font_bold), false, holder_3.itemView.getContext()));
                    labelsBinding.thirdLabel.setTypeface(FontHelper.loadTypeface(holder_3.itemView.getContext().getString(R.string.font_bold), false, holder_3.itemView.getContext()));


                break;
            case 2:
                BindingViewHolder holder_4 = (BindingViewHolder) holder;
                    PaymentDetail detail = (PaymentDetail) this.items.get(position);
                    // The entry date is read with the yyyy-MM-dd'T'HH:mm:ss pattern and written as
                    // dd-MM-yyyy; a null date is skipped and a failed parse only prints its stack
                    // trace, so in both cases the title starts straight with the six spaces.
                    String paymentDate = detail.getEntryDate();
                    SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    StringBuilder builder = new StringBuilder("");
                    try {
                        if (paymentDate != null) {
                            Date date = sourceFormat.parse(paymentDate);
                            SimpleDateFormat reformatDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            builder.append(reformatDateFormat.format(date));
                        }
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    builder.append("      ");
                    String amountString;
                    // A zero amount shows a fixed free label; any other value, including null, is
                    // printed followed by a space and the translated currency.
                    if (detail.getAmount() != null && detail.getAmount() == 0) {
                        amountString = "مجاني";
                    } else {
                        amountString = detail.getAmount() + " " + detail.getCurrencyTranslated();
                    }
                    builder.append(amountString);

                    TextPairBinding textBinding = holder_4.binding;
                    textBinding.titleView.setText(builder);

                    String periodString = AppUtils.getPeriodLabel(detail.getSubscriptionType());
                    textBinding.subtitleView.setText(periodString);
                break;
            case 3:
                BookFieldViewHolder holder_5 = (BookFieldViewHolder)holder;
                    MissingBook book = (MissingBook)this.items.get(position);
                    InputFieldBinding view = holder_5.binding;
                    // Holders are reused across rows, so the watcher an earlier bind kept in the
                    // tag is removed first; otherwise it would keep reacting to this row's text,
                    // including the setText calls below.
                    Object oldWatcher = view.editText.getTag();
                    if (oldWatcher instanceof TextWatcher) {
                        view.editText.removeTextChangedListener((TextWatcher) oldWatcher);
                        view.editText.setTag(null);
                    }
                    // Books already added show their name read-only and get no watcher, so their
                    // tag stays empty.
                    if (book.isAdded()) {
                        view.editText.setText(book.getName());
                        EditText editText = view.editText;
                        editText.setEnabled(false);
                        editText.setClickable(false);
                        break;
                    }

                    TextView textView = view.editText;
                    // setText runs before the new watcher is attached, so filling in the stored
                    // name is not reported to it; the tag keeps the watcher so the next bind can
                    // remove it.
                    view.editText.setText(book.getName());
                    view.editText.setEnabled(true);
                    view.editText.setClickable(true);
                    InputTextWatcher watcher = new InputTextWatcher(book, 3);
                    textView.addTextChangedListener(watcher);
                    textView.setTag(watcher);
                    // Each editable row takes focus and asks for the keyboard when the view has an
                    // insets controller, so the editable row bound last ends up focused.
                    view.editText.requestFocus();
                    EditText editText3 = view.editText;
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(editText3);
                    if (controller != null) {
                        int keyboardVisibilityCode = 8;
                        controller.show(keyboardVisibilityCode);
                    }

                break;
            case 4:
                ZoomImageViewHolder holder_6 = (ZoomImageViewHolder)holder;
                    // Items of this type are URL strings; the URL and the zoomable view are handed
                    // to e_2.d0.
                    String url = (String)this.items.get(position);
                    ZoomableImageView custom_image_view = (ZoomableImageView) holder_6.imageView;
                    com.bumptech.glide.e_2.d0(url, custom_image_view);
                break;
            case 5:
                TransactionItemHolder holder_7 = (TransactionItemHolder)holder;
                ContestTransaction transaction = (ContestTransaction)this.items.get(position);
                RecyclerSectionBinding recyclerSectionBinding = holder_7.binding;
                recyclerSectionBinding.subtitleText.setText(transaction.getTitle());
                recyclerSectionBinding.titleText.setText(String.valueOf(transaction.getPoints()));
                ArrayList<ContestTransactionDetails> detailtranactions = transaction.getDetailedTransactions();
                // A null detail list counts as empty, which hides the nested list; otherwise every
                // bind sets a new type 6 adapter over the same detail list, and type 6 leaves that
                // list unchanged because it is among the types that skip the header.
                if (detailtranactions == null) {
                    detailtranactions = new ArrayList<ContestTransactionDetails>();
                }
                RecyclerView recyclerView = recyclerSectionBinding.itemsList;

                if (detailtranactions.isEmpty()) {
                    int invisibleVisibility = View.GONE;
                    recyclerView.setVisibility(invisibleVisibility);
                } else {
                    int itemsVisibility = View.VISIBLE;
                    recyclerView.setVisibility(itemsVisibility);
                    MultiTypeAdapter adapter3 = new MultiTypeAdapter(6, detailtranactions);
                    recyclerView.setAdapter(adapter3);
                }

                break;
            case 6:
                DetailItemHolder holder1 = (DetailItemHolder)holder;
                    ContestTransactionDetails transaction1 = (ContestTransactionDetails)this.items.get(position);
                    ContestTransactionDetailViewHolderBinding binding2 = holder1.binding;
                    binding2.secondText.setText(transaction1.getKey());
                    binding2.firstText.setText(String.valueOf(transaction1.getValue()));
                break;
            case 7:
                AnalyticsLogViewHolder holder1_2 = (AnalyticsLogViewHolder)holder;
                    AnalyticsLogItem event = (AnalyticsLogItem)this.items.get(position);

                    TextOnlyBinding binding_2 = holder1_2.binding;
                    // The holder builds the text from the position, the item, a true flag and the
                    // item's expanded state; the click listener gets the same holder, position and
                    // item with mode 0.
                    CharSequence t = holder1_2.buildAnalyticsText(position, event, true, event.expanded);
                    binding_2.textView.setText(t);

                    DebugClickListener listener = new DebugClickListener(holder1_2, position, event, 0);
                    binding_2.textView.setOnClickListener(listener);
                break;
            case 8:
                NetworkLogViewHolder holder1_3 = (NetworkLogViewHolder)holder;
                    NetworkLogItem log = (NetworkLogItem)this.items.get(position);
                    TextOnlyBinding binding_3 = holder1_3.binding;
                    // Works like the type 7 branch but uses buildNetworkText and gives the click
                    // listener mode 1.
                    CharSequence logText = holder1_3.buildNetworkText(position, log, true, log.expanded);
                    binding_3.textView.setText(logText);

                    DebugClickListener listener_2 = new DebugClickListener(holder1_3, position, log, 1);
                    binding_3.textView.setOnClickListener(listener_2);
                break;
            default:
                // Any type not listed, such as 9, shows a DebugRow with its value in titleView and
                // its label in infoView; onCreateViewHolder falls back to DebugCellHolder for the
                // same types.
                DebugCellHolder holder1_4 = (DebugCellHolder)holder;
                    DebugRow row = (DebugRow)this.items.get(position);
                    DebuggerCellBase binding_4 = holder1_4.binding;
                    binding_4.titleView.setText(row.value);
                    binding_4.infoView.setText(row.label);
                break;
        }
    }

    /**
     * Ignores viewType and creates views by this.type, inflating with attachToRoot false so
     * RecyclerView attaches each view itself; types without a case, such as 9, share the debug
     * cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                View view = BindingUtils.inflateChecked(parent, R.layout.current_reading_item, parent, false,
                        "from(parent.context).inf\u2026ding_item, parent, false)");
                return new CurrentReadingViewHolder(view);
            case 1:
                View view_2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, parent, false);
                return new DeviceViewHolder(view_2);
            case 2:
                View view_3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.payment_cell, parent, false);

                // Runs FontHelper.applyToViewGroup once on the new payment cell, at creation
                // rather than on each bind.
                FontHelper.applyToViewGroup((ViewGroup) view_3);
                return new BindingViewHolder(view_3);
            case 3:
                View view4 = BindingUtils.inflateChecked(parent, R.layout.missing_book_item, parent, false,
                        "from(parent.context).inf\u2026g_book_item,parent,false)");
                return new BookFieldViewHolder(view4);
            case 4:
                Context context = parent.getContext();
                // The view is built in code rather than inflated, and it fills the parent in both
                // directions.
                ZoomableImageView imageView = new ZoomableImageView(context, null, 6, 0);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new ZoomImageViewHolder(imageView);
            case 5:
                View view2 = BindingUtils.inflateChecked(parent, R.layout.contest_transaction_view_holder, parent, false,
                        "from(parent.context)\n   \u2026ew_holder, parent, false)");
                return new TransactionItemHolder(view2);
            case 6:
                View view3 = BindingUtils.inflateChecked(parent, R.layout.contest_transaction_detail_view_holder, parent, false,
                        "from(parent.context).inf\u2026view_holder,parent,false)");
                return new DetailItemHolder(view3);
            case 7:
                View view5 = BindingUtils.inflateChecked(parent, R.layout.network_item, parent, false,
                        "from(parent.context).inf\u2026work_item, parent, false)");
                AnalyticsLogViewHolder holder_1 = new AnalyticsLogViewHolder(view5);
                int rootIndex = TextOnlyBinding.ROOT_INDEX;
                DataBinderMapperImpl mapper = DataBindingUtil.mapper;
                // Types 7 and 8 inflate the same network_item layout; the binding is attached only
                // after the holder is constructed, and it must be set before onBindViewHolder
                // reads holder.binding.
                TextOnlyBinding textOnlyBinding = (TextOnlyBinding) ViewDataBinding.bind(view5, R.layout.network_item, null);
                holder_1.binding = textOnlyBinding;

                return holder_1;
            case 8:
                View view6 = BindingUtils.inflateChecked(parent, R.layout.network_item, parent, false,
                        "from(parent.context).inf\u2026etwork_item,parent,false)");
                NetworkLogViewHolder holder_2 = new NetworkLogViewHolder(view6);
                int rootIndex2 = TextOnlyBinding.ROOT_INDEX;
                DataBinderMapperImpl mapper2 = DataBindingUtil.mapper;
                TextOnlyBinding textOnlyBinding2 = (TextOnlyBinding) ViewDataBinding.bind(view6, R.layout.network_item, null);
                holder_2.binding = textOnlyBinding2;

                return holder_2;
        }
        View view7 = BindingUtils.inflate(parent, R.layout.reader_debuger_debug_cell, parent, false);
        return new DebugCellHolder(view7);
    }
}
