package ru.ok.view.resources;

import ru.ok.model.error.ErrorInfo;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.StubViewData;

public class StreamErrorFactory extends ErrorViewDataFactory {
    @Override
    public StubViewData createViewData(final ErrorInfo info) {
        if (info.errorCode == 2) { //feed is empty
            return new StubViewData(ResourceIds.DrawableIds.empty_view_stream, ResourceIds.StringIds.empty_view_title_stream,
                    ResourceIds.StringIds.empty_view_subtitle_stream, 0);
        }
        if (info.errorCode == 6) { //feed is restricted
            return new StubViewData(ResourceIds.DrawableIds.empty_view_restricted,
                    ResourceIds.StringIds.empty_view_restricted_access, ResourceIds.StringIds.empty_view_restricted_access_for_friends, 0);
        }
        return super.createViewData(info);
    }
}
