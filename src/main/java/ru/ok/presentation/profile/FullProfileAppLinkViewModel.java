/*
 * Builds, once per view model, the data needed to open the set profile or group in an installed
 * social app. getAppLink starts a background task on the injected executor. The task picks an
 * installed package and a link for the target given to setTarget, then posts success or an error
 * into the LiveData.
 */
package ru.ok.presentation.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import java.util.concurrent.Executor;

import ru.ok.resource.Resource;
import ru.ok.b.callback.AppLinkData;
import ru.ok.b.callback.Descriptor;
import ru.ok.model.error.ErrorInfo;
import ru.ok.presentation.profile.injection.ProfileComponent;

public class FullProfileAppLinkViewModel extends ViewModel {

    public Descriptor packageChecker;
    public Executor executor;
    private String profileId;
    private Integer targetType;
    private MutableLiveData<Resource<AppLinkData>> resultLiveData;

    public FullProfileAppLinkViewModel() {
        ProfileComponent.Holder.component.injectFullProfileAppLink(this);
    }

    public void setTarget(int type, String id) {
        this.profileId = id;
        this.targetType = type;
    }

    public LiveData<Resource<AppLinkData>> getAppLink() {
        // Later calls return the same LiveData without rerunning the task, so setTarget must come
        // before the first call.
        if (this.resultLiveData == null) {
            this.resultLiveData = new MutableLiveData<>();
            this.resultLiveData.setValue(new Resource<>());
            // The task runs off the caller's thread, which is why it uses postValue rather than
            // setValue.
            this.executor.execute(() -> {
                Integer targetType;
                // The first package name is preferred over the debug one; if neither is installed,
                // the result is error code 2.
                String packageName = packageChecker.isInstalled("ru.ok.android") ? "ru.ok.android" : packageChecker.isInstalled("ru.ok.android.debug") ? "ru.ok.android.debug" : null;
                if (packageName == null) {
                    resultLiveData.postValue(Resource.error(new ErrorInfo(2, "Social app not installed", null)));
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // The target is unboxed below, so a target that was never set fails here. Type 7
                // gives a profile link, 2 gives a group link, and anything else gives error code
                // 1.
                targetType = this.targetType;
                if (targetType == 7) {
                    sb.append("https://social.example/profile/" + this.profileId);
                } else if (targetType == 2) {
                    sb.append("https://social.example/group/" + this.profileId);
                } else {
                    this.resultLiveData.postValue(Resource.error(new ErrorInfo(1)));
                    return;
                }
                AppLinkData appLinkData = new AppLinkData(packageName, sb.toString());
                this.resultLiveData.postValue(Resource.success(appLinkData));
            });
        }
        return this.resultLiveData;
    }
}
