/*
 * Package-private generic interface whose only method, detachView, takes no argument; the type
 * parameter V is not used in it.
 */
package com.lanvitra.readerEx.mvp;

interface Presenter<V>   {
    void detachView();
}
