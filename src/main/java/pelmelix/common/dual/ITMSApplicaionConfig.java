/*
 * Single-method interface that takes a string-to-string map and returns a HashMap of string pairs.
 */
package pelmelix.common.dual;

import java.util.HashMap;
import java.util.Map;

public interface ITMSApplicaionConfig {

  public HashMap<String, String> config(Map<String, String> map);

}
