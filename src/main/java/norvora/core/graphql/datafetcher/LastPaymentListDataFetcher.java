/*
 * Lists a benefit's last payments as a nested GraphQL field. The parent DOMBenefit supplies the
 * benefit ID, the last-payment flag is fixed, and listPaymentsByBenefitIDAndLastPaymentInd on the
 * DOMPaymentGQL facade is called. Only the instructions list of the returned DOMInstructionList is
 * given back. PaymentListDataFetcher calls the same facade method but takes both values from query
 * arguments.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitIDAndLastPaymentInd;
import norvora.core.domainapi.gql.facade.struct.DOMInstruction;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionList;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class LastPaymentListDataFetcher implements DataFetcher<List<DOMInstruction>>{

  @Override
  public List<DOMInstruction> get(DataFetchingEnvironment env) throws Exception {
    return getDetailsFromFacade(env).instructions;
  }

  private DOMInstructionList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMBenefitIDAndLastPaymentInd inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMPaymentGQL";
    String facadeMethodName = "listPaymentsByBenefitIDAndLastPaymentInd";
    DOMInstructionList instructionList = (DOMInstructionList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return instructionList;
  }

  private DOMBenefitIDAndLastPaymentInd mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMBenefitIDAndLastPaymentInd domBenefitIDAndLastPaymentInd = new DOMBenefitIDAndLastPaymentInd();
    DOMBenefit domBenefit = env.getSource();

    domBenefitIDAndLastPaymentInd.benefit_id = domBenefit.id;
    // Set to true in code, so a client cannot choose this flag for this field.
    domBenefitIDAndLastPaymentInd.last_payment_ind = true;

    return domBenefitIDAndLastPaymentInd;

  }

}
