/*
 * Holds a queue of string operations restored from SharedPreferences and, through the same fields,
 * the inputs for building a ProgressFragment request. peekOperation and removeOperation read and
 * shrink the deque under its own lock, and a real removal schedules a DispatchTask unless paused.
 * buildRequest reads details as a List of ProductDetailsParams and executor as a
 * PaymentMethodChosenListener, so it needs an instance set up with those types, not one from
 * fromPreferences.
 */
package app.billing5;

import app.common.ComponentHelper;
import app.dispatch5.DispatchTask;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
    public Object details;
    public Object executor;
    public String queueKey;
    public ArrayDeque queue;
    public String separator;
    public boolean paused;

    /**
     * Returns the head operation without removing it, or null when the queue is empty.
     */
    public final String peekOperation() {
        String str;
        synchronized (this.queue) {
            str = (String) this.queue.peek();
        }
        return str;
    }

    /**
     * Removes the first equal entry; only a real removal while not paused hands a DispatchTask to
     * the executor, and that hand-off happens inside the lock.
     */
    public final boolean removeOperation(String s) {
        synchronized (this.queue) {
            boolean remove = this.queue.remove(s);
            if (remove && !this.paused) {
                ((Executor) this.executor).execute(new DispatchTask(this, 19));
            }
            return remove;
        }
    }

    public static TopicOperationQueue fromPreferences(SharedPreferences sharedPreferences, Executor executor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue();
        topicOperationQueue.queue = new ArrayDeque();
        topicOperationQueue.paused = false;
        topicOperationQueue.details = sharedPreferences;
        topicOperationQueue.queueKey = "topic_operation_queue";
        topicOperationQueue.separator = ",";
        topicOperationQueue.executor = executor;
        synchronized (topicOperationQueue.queue) {
            topicOperationQueue.queue.clear();
            String string = ((SharedPreferences) topicOperationQueue.details).getString("topic_operation_queue", "");
            // Only a stored value containing a comma is parsed, so a single item saved without a
            // separator is dropped. With limit -1, "a,,b," splits into a, empty, b, empty; empty
            // pieces are skipped, leaving a then b.
            if (!TextUtils.isEmpty(string) && string.contains(",")) {
                String[] split = string.split(",", -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        topicOperationQueue.queue.add(str);
                    }
                }
            }
        }
        return topicOperationQueue;
    }

    /**
     * Exactly one of the queue and the details list must be non-empty, otherwise
     * IllegalArgumentException.
     */
    public final ProgressFragment buildRequest() {
        ArrayList originalSkusList = this.queue != null ? new ArrayList(this.queue) : null;
        boolean hasSkus = originalSkusList != null && !originalSkusList.isEmpty();
        List list = (List) this.details;
        boolean hasDetails = list != null && !list.isEmpty();
        if (!hasSkus && !hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkus && hasDetails) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        }
        if (hasSkus) {
            if (originalSkusList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (originalSkusList.size() > 1) {
                ComponentHelper.checkElement(originalSkusList.get(0));
                throw null;
            }
        } else {
            ((List) this.details).forEach(new NullParamsChecker());
        }
        ProgressFragment billingFlowParams = new ProgressFragment();
        // SKU lists always end here with an exception.
        if (hasSkus) {
            ComponentHelper.checkElement(originalSkusList.get(0));
            throw null;
        }
        // Uses the offer token only when the first details entry has a non-empty token; later
        // entries are not examined.
        billingFlowParams.useOfferToken = hasDetails
                && !((ProductDetailsParams) ((List) this.details).get(0)).productDetails.getToken().isEmpty();
        billingFlowParams.queueKey = queueKey;
        billingFlowParams.separator = this.separator;
        billingFlowParams.paymentMethod = ((PaymentMethodChosenListener) this.executor).create();
        // On this path the queue snapshot is null or empty, so operationList is an empty list.
        billingFlowParams.operationList = originalSkusList != null ? new ArrayList(originalSkusList) : new ArrayList();
        billingFlowParams.paused = this.paused;
        List detailList = (List) this.details;
        billingFlowParams.detailList = detailList != null ? zzco.zzk(detailList) : zzco.zzl();
        return billingFlowParams;
    }
}
