/*
 * Gives every page fragment one lifecycle: the layout from getFragmentResId() is inflated, its
 * views are bound, and initView runs. After that, lazyLoad fires at most once per mHasLoadedOnce
 * cycle, and only when the view exists and the fragment is the visible page. The prepared flag
 * links onCreateView and setUserVisibleHint, because the visibility hint can arrive before or
 * after the view is built, and whichever comes second triggers the load. Loading-dialog calls are
 * passed on to a BaseActivity host.
 */
package com.shop.kongqibaba.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments: inflates getFragmentResId(), binds the @BindView fields,
 * calls initView, then lazyLoad once the fragment is visible (again after mHasLoadedOnce is
 * cleared); isInvisible when it is hidden.
 */
public abstract class BaseFragment extends BackHandledFragment implements View.OnClickListener {
    protected Context mContext;
    protected boolean mHasLoadedOnce;
    private boolean prepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach so subclasses have a Context from initView onward.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentResId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        // Set before loadIfVisible so a fragment already marked visible loads now; without it, a
        // page whose hint came first would never load.
        prepared = true;
        loadIfVisible();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared so a hint change after the view is gone neither loads nor calls isInvisible on a
        // dead view; mHasLoadedOnce stays set, so a rebuilt view does not reload unless a subclass
        // clears it.
        prepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
        } else if (prepared) {
            isInvisible();
        }
    }

    private void loadIfVisible() {
        // Three gates: view built, page visible, not loaded yet. The flag is set before lazyLoad,
        // so a visibility change during the load cannot start a second one.
        if (prepared && getUserVisibleHint() && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            lazyLoad();
        }
    }

    protected abstract int getFragmentResId();

    protected abstract void initView(View view);

    public abstract void lazyLoad();

    public abstract void isInvisible();

    /** The host activity's loading dialog. */
    public void showDialog() {
        // Does nothing when the host is not a BaseActivity, including when getActivity() is null
        // after detach, since instanceof is false for null.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showDialog(getActivity());
    }

    public void HideDialog() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).HideDialog();
    }
}
