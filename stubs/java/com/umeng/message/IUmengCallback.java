// Stands for Umeng push (com.umeng.message), not served by a registry: the answer to turning push
// on or off (the app passes none).
package com.umeng.message;

public interface IUmengCallback {
}
