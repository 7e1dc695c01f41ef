package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * Answer of the pay gateway: cmd[0].dest is the pay page.
 */
public class WeiXinRequestEntity {
    private List<CmdBean> cmd;

    public List<CmdBean> getCmd() {
        return cmd;
    }

    public static class CmdBean {
        private String dest;

        public String getDest() {
            return dest;
        }

    }
}
