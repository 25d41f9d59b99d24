/*
 * Redraws a ReaderPageViewHolder with the content of the page it holds, and both variants do
 * exactly the same. The cast happens only when run, so any other ViewHolder type fails then.
 */
package reader;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.model.db.BookPage;

import app.reader.adapter2.ReaderPageViewHolder;

public final class RefreshViewHolder implements Runnable {
   public final int variant;
   public final RecyclerView.ViewHolder viewHolder;

   public RefreshViewHolder(RecyclerView.ViewHolder viewHolder, int variant) {
      this.variant = variant;
      this.viewHolder = viewHolder;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0: {
            ReaderPageViewHolder holder = (ReaderPageViewHolder) this.viewHolder;
            // Read at run time, so a holder rebound to another page shows that page's content.
            BookPage page = holder.page;
            holder.display(page.content);
            return;
         }
         default: {
            ReaderPageViewHolder holder = (ReaderPageViewHolder) this.viewHolder;
            BookPage page = holder.page;
            holder.display(page.content);
            return;
         }
      }
   }
}
