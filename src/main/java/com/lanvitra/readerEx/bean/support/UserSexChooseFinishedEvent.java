/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.lanvitra.readerEx.bean.support;

public class UserSexChooseFinishedEvent {

}
