/*
 * Holds the error row view inflated from item_error; the error_text TextView is found once in the
 * constructor, so each bind only sets its text.
 */
package ru.ok.view.pera;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.view.AppResources;

class PeraErrorViewHolder extends RecyclerView.ViewHolder {

    private final TextView errorText;

    PeraErrorViewHolder(View view) {
        super(view);
        errorText = (TextView) view.findViewById(AppResources.IdRes.error_text);
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches item views itself, while
     * parent still supplies the layout params.
     */
    static PeraErrorViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(AppResources.LayoutRes.item_error, parent, false);
        return new PeraErrorViewHolder(view);
    }

    void setErrorText(String errorMessage) {
        errorText.setText(errorMessage);
    }

}
