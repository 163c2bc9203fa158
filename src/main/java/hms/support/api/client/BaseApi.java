/*
 * Abstract base that adds nothing beyond what ApiEntity declares.
 */
package hms.support.api.client;

import hms.support.api.kit.entity.core.ApiEntity;

public abstract class BaseApi implements ApiEntity {
}
