/*
 * Abstract subclass of BaseManager that marks the managers ManagerCreatorC is allowed to build.
 */
package pelmelix.common.dual.creator;

import tmsdkdual.BaseManager;

public abstract class BaseManagerC extends BaseManager {
}
