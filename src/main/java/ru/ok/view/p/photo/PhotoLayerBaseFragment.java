/*
 * Base fragment for a full-screen photo pager. It creates a PhotoLayerViewModel fed from the
 * fragment arguments, a PagedPresenter, and a PhotoLayerAdapter whose image loader and holder
 * factory come from subclasses. Taps on a photo are forwarded to the host activity when it
 * implements OnUpdateListener. The root view gets a key listener so that the back key resets zoom
 * first. The arguments bundle must hold both the ImageOptions and the user id that createArguments
 * adds.
 */
package ru.ok.view.p.photo;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.PhotoDraweeView;
import me.relex.photodraweeview.OnViewTapListener;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.photo.PhotoLayerViewModel;
import ru.ok.view.list.OnUpdateListener;
import ru.ok.view.paged.PagedDataFragment;
import ru.ok.view.paged.PagedPagerAdapter;

public abstract class PhotoLayerBaseFragment extends PagedDataFragment<Photo, DirectionalAnchor> implements OnViewTapListener {

    private boolean overlayEnabled;

    /**
     * Builds on PhotoLayerArgs.createArgs, so the ImageOptions and the "auth_user_id" string share
     * one bundle.
     */
    public static Bundle createArguments(ImageOptions data, String userId) {
        Bundle args = PhotoLayerArgs.createArgs(data);
        args.putString("auth_user_id", userId);

        return args;
    }

    @Override
    protected PagedDataViewModel<Photo, DirectionalAnchor> createViewModel() {
        // The view model is scoped to this fragment. Its argument source may be null when no
        // options were stored.
        PhotoLayerViewModel model = ViewModelProviders.of(this).get(PhotoLayerViewModel.class);
        model.setArgumentsSource(PhotoLayerArgs.getArgs(this));

        return model;
    }

    protected String getAuthUserId() {
        Bundle arguments = this.getArguments();
        String str = arguments == null ? null : arguments.getString("auth_user_id");

        // A missing bundle and a missing key are treated alike, and both throw.
        if (str == null) {
            throw new IllegalStateException("Missing authenticated user ID argument");
        }

        return str;
    }

    @Override
    protected PagedPresenter<Photo, DirectionalAnchor> createPresenter(PagedDataViewModel<Photo, DirectionalAnchor> model, Bundle argument) {
        return new PagedPresenter<>(this, model, this, argument);
    }

    @Override
    protected PagedPagerAdapter<Photo, DirectionalAnchor, ?> createAdapter(Context context, PageList<Photo, DirectionalAnchor> data, int pos) {
        // The adapter gets the overlayEnabled flag and takes this fragment as its tap listener.
        PhotoLayerAdapter adapter = new PhotoLayerAdapter(context, this, PhotoLayerBaseFragment.this.getImageLoader(), PhotoLayerBaseFragment.this.getHolderFactory(), data, pos, this.overlayEnabled);
        adapter.setListener(this);

        return adapter;
    }

    protected abstract DisplayMetrics2 getImageLoader();

    protected abstract ConnectivityProvider getHolderFactory();

    private void installBackKeyHandler(View view) {
        // A view receives key events only while focused, so it is made focusable in touch mode and
        // asked to take focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                PagedPagerAdapter adapter = PhotoLayerBaseFragment.this.adapter;

                // The back key first resets a zoomed-in photo
                if (adapter != null && i == 4) {
                    PhotoDraweeView photoView = (PhotoDraweeView) adapter.getPrimaryView().getTag(ResourceIds.Id.tag_photo_drawee_view);

                    // A scale above 1.01 counts as zoomed, a small margin over 1.0 for float
                    // rounding. Returning true consumes the key, and returning false lets the back
                    // press go on.
                    if (photoView != null && photoView.getScale() > 1.01F) {
                        photoView.setScale(1.0F, true);

                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onViewTap(View view, float f, float f2) {
        FragmentActivity parent = this.getActivity();

        if (parent instanceof OnUpdateListener) {
            ((OnUpdateListener) parent).onUpdate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        installBackKeyHandler(view);

        return view;
    }
}
