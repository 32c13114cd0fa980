/*
 * Lists the payments of a benefit from two query arguments. benefit_id and last_payment_ind fill a
 * DOMBenefitIDAndLastPaymentInd, which goes to listPaymentsByBenefitIDAndLastPaymentInd on the
 * DOMPaymentGQL facade, and the whole DOMInstructionList is returned.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.gql.facade.struct.DOMBenefitIDAndLastPaymentInd;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionList;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class PaymentListDataFetcher implements DataFetcher<DOMInstructionList>{

  @Override
  public DOMInstructionList get(DataFetchingEnvironment env) throws Exception {
    // The wrapper is returned as is, unlike LastPaymentListDataFetcher, which gives back only its
    // instructions list.
    return getDetailsFromFacade(env);
  }

  private DOMInstructionList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMBenefitIDAndLastPaymentInd inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMPaymentGQL";
    String facadeMethodName = "listPaymentsByBenefitIDAndLastPaymentInd";
    DOMInstructionList paymentList = (DOMInstructionList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return paymentList;
  }

  private DOMBenefitIDAndLastPaymentInd mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMBenefitIDAndLastPaymentInd domBenefitIDAndLastPaymentInd = new DOMBenefitIDAndLastPaymentInd();
    domBenefitIDAndLastPaymentInd.benefit_id = (Long) env.getArgument("benefit_id");
    // Here the client chooses the flag, whereas LastPaymentListDataFetcher sets it to true. The
    // cast passes null through when the argument is omitted.
    domBenefitIDAndLastPaymentInd.last_payment_ind = (Boolean) env.getArgument("last_payment_ind");
    return domBenefitIDAndLastPaymentInd;
  }
}
