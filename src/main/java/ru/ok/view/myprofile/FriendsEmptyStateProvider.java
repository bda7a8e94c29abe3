/*
 * Maps error code 2 to a friends-specific empty stub with a title and subtitle and zero for the
 * other two arguments; any other code goes to the parent factory.
 */
package ru.ok.view.myprofile;

import ru.ok.model.error.ErrorInfo;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.StubViewData;

public class FriendsEmptyStateProvider extends ErrorViewDataFactory {

    @Override
    public StubViewData createViewData(ErrorInfo errorInfo) {
        if (errorInfo.errorCode == 2) {
            return new StubViewData(0, R.string.empty_view_title_friends, R.string.empty_view_subtitle_friends, 0);
        }
        return super.createViewData(errorInfo);
    }
}
