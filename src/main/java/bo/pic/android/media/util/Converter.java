/*
 * Maps one value of type F to a value of type T.
 */
package bo.pic.android.media.util;

public interface Converter<F, T> {

    T convert(F value);
}
