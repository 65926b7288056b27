package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * The dynamic config of an app: its params and its experiments. A map the service leaves out is
 * null.
 */
public class GetConfigRsp extends JceStruct {
    public Map<String, String> mpConfig;
    public Map<String, String> mpExperiment;

    @Override
    public void writeTo(JceOutputStream os) {
        if (mpConfig != null) {
            os.write(mpConfig, 0);
        }
        if (mpExperiment != null) {
            os.write(mpExperiment, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        mpConfig = is.readMap(template(), 0, false);
        mpExperiment = is.readMap(template(), 1, false);
    }

    private static Map<String, String> template() {
        Map<String, String> template = new HashMap<>();
        template.put("", "");
        return template;
    }
}
