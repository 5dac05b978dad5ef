// Stands in for BRVAH 2.x (com.chad.library.adapter.base, JitPack only, not served) BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each item is inflated from one layout and filled in convert(holder, item).
 * An empty list shows the empty view when one is set. With a load-more listener a footer row follows the items;
 * reaching it asks for more, and loadMoreEnd says there is no more (shown, or hidden with true).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 0x10000555;
    private static final int TYPE_LOAD_MORE = 0x10000222;

    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_END = 2;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadMoreState = LOAD_MORE_IDLE;
    private boolean loadMoreEndGone;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadMoreState = LOAD_MORE_IDLE;
        loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        ViewGroup oldParent = (ViewGroup) emptyView.getParent();
        if (oldParent != null) oldParent.removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreState = LOAD_MORE_IDLE;
        loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    /** No more pages: the footer says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (loadMoreListener == null) return;
        boolean wasShown = hasLoadMoreRow();
        loadMoreState = LOAD_MORE_END;
        loadMoreEndGone = gone;
        if (wasShown && !hasLoadMoreRow()) {
            notifyItemRemoved(mData.size());
        } else if (hasLoadMoreRow()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && mData.isEmpty();
    }

    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && !mData.isEmpty()
                && !(loadMoreState == LOAD_MORE_END && loadMoreEndGone);
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) return 1;
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return TYPE_EMPTY;
        return position < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_EMPTY) {
            ViewGroup oldParent = (ViewGroup) emptyLayout.getParent();
            if (oldParent != null) oldParent.removeView(emptyLayout);
            view = emptyLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            // The footer here is one plain TextView that only changes its text between loading and
            // end; BRVAH 2.x builds this row from its LoadMoreView, by default a layout with a
            // progress bar and separate loading, failed and end views.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        K holder = createHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_ITEM) {
            view.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_ITEM) {
            convert(holder, mData.get(position));
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView footer = (TextView) holder.itemView;
            if (loadMoreState == LOAD_MORE_END) {
                footer.setText("没有更多数据了");
            } else {
                footer.setText("正在加载...");
                if (loadMoreState == LOAD_MORE_IDLE) {
                    loadMoreState = LOAD_MORE_LOADING;
                    RequestLoadMoreListener listener = loadMoreListener;
                    // asked after this layout pass, as the list may change in answer
                    Runnable ask = listener::onLoadMoreRequested;
                    if (recyclerView != null) recyclerView.post(ask);
                    else footer.post(ask);
                }
            }
        }
    }

    void onChildClick(View view, int position) {
        if (onItemChildClickListener != null && position < mData.size()) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** Builds the holder as the subclass's K (found in its type arguments), else as a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> ctor = holderClass.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + holderClass.getName() + "(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }
}
