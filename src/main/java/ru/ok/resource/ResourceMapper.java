/*
 * Maps LiveData of one Resource type to LiveData of another, converting only the data through
 * func.
 */
package ru.ok.resource;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

public final class ResourceMapper {

    public static <X, Y> LiveData<Resource<Y>> map(LiveData<Resource<X>> liveData,
                                                   final Function<X, Y> func) {
        // Each emitted resource keeps its state: EMPTY becomes a new empty resource, SUCCESS
        // applies func to the data, and ERROR passes the error info on. A null resource or an
        // unknown state code such as 4 yields null.
        return Transformations.map(liveData, resource -> {
            Resource<Y> newResource = null;
            if (resource != null) {
                switch (resource.state) {
                    case Resource.Status.EMPTY:
                        newResource = new Resource<>();
                        break;
                    case Resource.Status.SUCCESS:
                        newResource = Resource.success(func.apply(resource.data));
                        break;
                    case Resource.Status.ERROR:
                        newResource = Resource.error(resource.errorInfo);
                        break;
                    default:
                        break;
                }
            }
            return newResource;
        });
    }
}
