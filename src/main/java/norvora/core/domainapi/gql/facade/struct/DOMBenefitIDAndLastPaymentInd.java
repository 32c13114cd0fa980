/*
 * Pairs benefit_id with last_payment_ind, a Boolean left null when unset.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMBenefitIDAndLastPaymentInd {
  public long benefit_id;
  public Boolean last_payment_ind;
}
