// Stands for Umeng push (com.umeng.message), not served by a registry: the answer to turning push
// on or off.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
