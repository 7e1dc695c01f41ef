package com.lanvitra.readerEx.entity;

/**
 * Answer of the profile, feedback, reward and vote posts: result.result is the outcome code.
 */
public class HttpEntity extends BaseCallBackEntity {
}
