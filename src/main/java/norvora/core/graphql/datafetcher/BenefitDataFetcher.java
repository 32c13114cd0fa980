/*
 * Resolves a single benefit for a GraphQL field. The benefit_id argument is copied into a
 * DOMBenefitID and sent to readBenefit on the DOMBenefitGQL facade through
 * GraphQLUtils.callServer, and the reply is handed back as the field value.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class BenefitDataFetcher implements DataFetcher<DOMBenefit> {

  @Override
  public DOMBenefit get(DataFetchingEnvironment env) throws Exception {
    return getBenefitFromFacade(env);
  }

  private DOMBenefit getBenefitFromFacade(DataFetchingEnvironment env) {
    DOMBenefitID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "readBenefit";
    // The reply is cast, so a result of any other type raises ClassCastException here.
    DOMBenefit benefit = (DOMBenefit) GraphQLUtils.callServer(facadeClassName,
      facadeMethodName, inputStruct);
    return benefit;
  }

  private DOMBenefitID mapInputParamsToInputStruct(
    DataFetchingEnvironment env) {
    DOMBenefitID domBenefitID = new DOMBenefitID();

    domBenefitID.benefit_id = (Long) env.getArgument("benefit_id");

    return domBenefitID;

  }

}
