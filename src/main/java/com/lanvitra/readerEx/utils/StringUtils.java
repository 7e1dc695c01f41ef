package com.lanvitra.readerEx.utils;

public class StringUtils {
	/**
	 * Get the cache key, base on multi parameters
	 * @param param  multi parameters for the key
	 * @return
	 */
	public static String createCacheKey(Object... param) {
		String key = "";
		for (Object str : param) {
			key = key + "-" + str;
		}
		// Drops only the leading separator: ("a", 1) builds "-a-1" and returns "a-1"; no
		// parameters return "".
		return key.replaceFirst("-", "");
	}

	/**
	 * 处理从服务器的数据
	 * @param content
	 * @return
	 */
	public static String formatContent(String content){
		// Blank lines collapse once per pass, so "\n\n\n" becomes "\n\n"; every line then starts
		// with two full-width spaces.
		content = content.replaceAll("[\u00a0]*", "").replaceAll("[ ]*", "")//去掉所有的空格
				.replace("\n\n", "\n").replace("\n", "\n"+getTwoSpaces());//换行后
		return getTwoSpaces()+content;//开头加缩进
	}

	/**
	 * 获取两个空格的字符串
	 * @return
	 */
	public static String getTwoSpaces(){
		return "\u3000\u3000";
	}
}
